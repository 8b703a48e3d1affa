/*
 * Walks the launcher activity through the guide, the home tab, the rating tab and the me tab,
 * against the server the base class starts. At each step it prints the visible texts of the whole
 * window. It asserts nothing and waits only until the server's answers have reached the screen.
 */
package com.bj.buerteacher;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bj.buerteacher.fragment.RatingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * README's start: the launcher activity as a new, signed-in device starts it, against the stand-in
 * school server. It prints what each screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("First start (guide)", activity);

        click(activity.findViewById(R.id.tv_enter));
        RecyclerView classes = activity.findViewById(R.id.mRecyclerView);
        // Needs more than one row and a class count other than "0", so that the printout shows
        // loaded data rather than the initial screen.
        waitFor(() -> classes.getAdapter().getItemCount() > 1
                && !((TextView) activity.findViewById(R.id.tv_classNum)).getText().toString().equals("0"));
        show("Home tab", activity);

        click(activity.findViewById(R.id.tv_tab_rating));
        RecyclerView ratings = fragment(activity, RatingFragment.class).getView()
                .findViewById(R.id.mRecyclerView);
        // The rating list is looked up in the fragment's own view, so it is not confused with the
        // home tab's list that has the same id.
        waitFor(() -> ratings.getAdapter().getItemCount() > 1);
        show("Rating tab", activity);

        click(activity.findViewById(R.id.tv_tab_user));
        show("Me tab", activity);
    }

    private static void show(String title, MainActivity activity) {
        System.out.println("== " + title + " ==");
        System.out.println(screenText(activity.getWindow().getDecorView()));
    }
}
