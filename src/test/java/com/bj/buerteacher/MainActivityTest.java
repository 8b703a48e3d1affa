/*
 * Drives the main activity under Robolectric through a first start. The guide hides the tab bar,
 * entering shows the home tab, and each tab button shows its own fragment. The activity is
 * recreated twice to check that the fragment on screen is kept. A fresh activity then checks that
 * the stored flag skips the guide. The helpers count the app's own fragments and test whether a
 * fragment of a type is attached and visible.
 */
package com.bj.buerteacher;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bj.buerteacher.fragment.HomeFragment;
import com.bj.buerteacher.fragment.RatingFragment;
import com.bj.buerteacher.fragment.UserFragment;
import com.bj.buerteacher.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideThenTheTabsSwitch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreated (as on rotation), the activity shows the one screen it showed before.
        MainActivity activity = controller.recreate().get();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_tabs).getVisibility());
        assertEquals(1, appFragments(activity));
        assertNotNull(activity.findViewById(R.id.tv_enter));

        // click idles the main looper, so the switch to the tabs has happened before the asserts.
        click(activity.findViewById(R.id.tv_enter));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tabs).getVisibility());
        assertNull(activity.findViewById(R.id.tv_enter));
        assertTrue(shown(activity, HomeFragment.class));

        click(activity.findViewById(R.id.tv_tab_rating));
        assertTrue(shown(activity, RatingFragment.class));
        assertFalse(shown(activity, HomeFragment.class));
        click(activity.findViewById(R.id.tv_tab_user));
        assertTrue(shown(activity, UserFragment.class));
        assertTrue(activity.findViewById(R.id.tv_tab_user).isSelected());
        activity = controller.recreate().get();
        // Three app fragments remain after recreation, while only the user tab's fragment is
        // visible.
        assertEquals(3, appFragments(activity));
        assertTrue(shown(activity, UserFragment.class));
        assertFalse(shown(activity, HomeFragment.class) || shown(activity, RatingFragment.class));

        // The guide was seen: the next start goes straight to the tabs.
        assertEquals("1", PreferencesUtils.getString(app, "guideShown", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.findViewById(R.id.tv_enter));
        assertTrue(shown(again, HomeFragment.class));
    }

    /**
     * The app's own fragments the activity holds (Glide may add one of its own).
     */
    private static int appFragments(MainActivity activity) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counting by package prefix leaves out library fragments, such as the one Glide may
            // attach.
            if (fragment.getClass().getName().startsWith("com.bj.buerteacher.")) {
                count++;
            }
        }
        return count;
    }

    private static boolean shown(MainActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = fragment(activity, type);
        // isVisible needs the fragment added, not hidden and with a view attached, so hidden tab
        // fragments count as not shown.
        return fragment != null && fragment.isVisible();
    }
}
