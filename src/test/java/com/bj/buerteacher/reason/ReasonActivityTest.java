/*
 * Robolectric tests that save comments through ReasonActivity. The screen is either reached by
 * tapping an action on the home tab's first class row, or built directly from an Intent with
 * reasontype, id, laiyuan and selectType extras. startHome must run first in the home-based tests,
 * because it sets the main and home fields that openFromFirstClass and firstClass read. Each
 * saving test clicks a reason row and waits for the screen to finish. It then checks the latest
 * toast and the counters or scores shown on other screens.
 */
package com.bj.buerteacher.reason;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.MainActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.evaluation.EvaluationStudentActivity;
import com.bj.buerteacher.fragment.HomeFragment;
import com.bj.buerteacher.homeclass.adapter.ClassAdapter;
import com.bj.buerteacher.reason.view.ReasonActivity;
import com.bj.buerteacher.student.StudentSelectActivity;
import com.bj.buerteacher.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReasonActivityTest extends AppTestBase {
    private MainActivity main;
    private View home;

    private void startHome() {
        // Written before the activity is built, because setup runs onCreate at once and a later
        // write could come too late for it.
        PreferencesUtils.putString(app, "guideShown", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = fragment(main, HomeFragment.class).getView();
        // Neither the class counter nor the class list is ready right after setup, and the tests
        // read row 0 only after this wait.
        waitFor(() -> !homeText(R.id.tv_classNum).equals("0") && list(home).getAdapter().getItemCount() > 1);
    }

    private String homeText(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.mRecyclerView);
    }

    /**
     * Taps an action of the first class row on the home tab and opens the screen it starts.
     */
    private ReasonActivity openFromFirstClass(int action) {
        RecyclerView classes = list(home);
        click(((ClassAdapter) classes.getAdapter()).getViewByPosition(classes, 0, action));
        return open(main, ReasonActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue. If nothing was started
     * the intent is null, and the test fails with an exception rather than an assertion message.
     */
    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView reasons(ReasonActivity reason) {
        RecyclerView list = list(reason.getWindow().getDecorView());
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        // A holder exists only once the row is bound, which after a tag or tab click can come
        // later than the data change.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return screenText(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void commentingAClassToastsClosesAndMovesTheHomeCounters() {
        startHome();
        ReasonActivity reason = openFromFirstClass(R.id.layout_comment_class);
        RecyclerView list = reasons(reason);
        ViewGroup tags = reason.findViewById(R.id.mTagFlowLayout);
        // Opened from a class row, the first of the two tags is preselected and bt_chakan is
        // hidden.
        assertEquals("纪律 | 集体", screenText(tags));
        assertTrue(tags.getChildAt(0).isSelected());
        assertEquals(View.GONE, reason.findViewById(R.id.bt_chakan).getVisibility());

        clickRow(list, 0);
        waitFor(reason::isFinishing);
        assertEquals("课堂安静  +1", ShadowToast.getTextOfLatestToast());
        // The home values change only after the reason screen has closed, so they are waited for
        // rather than asserted at once.
        waitFor(() -> homeText(R.id.tv_classNum).equals("6") && firstClass(R.id.tv_fengmiNum).equals("4"));
        assertEquals("22", firstClass(R.id.tv_score));
    }

    private String firstClass(int id) {
        RecyclerView classes = list(home);
        TextView view = (TextView) ((ClassAdapter) classes.getAdapter()).getViewByPosition(classes, 0, id);
        // An empty string instead of a NullPointerException keeps a waitFor condition false while
        // row 0 is unbound.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void severalStudentsAreCommentedThroughThePicker() {
        startHome();
        ReasonActivity reason = openFromFirstClass(R.id.layout_comment_student);
        clickRow(reasons(reason), 0);
        StudentSelectActivity picker = open(reason, StudentSelectActivity.class);
        // Opened this way the picker already holds a reason code, so its confirm button ends in
        // the toast below rather than opening another ReasonActivity.
        assertEquals("C101", picker.getIntent().getStringExtra("classcode"));
        assertEquals("201", picker.getIntent().getStringExtra("liyoucode"));
        RecyclerView students = list(picker.getWindow().getDecorView());
        waitFor(() -> students.getAdapter().getItemCount() == 4);
        clickRow(students, 0);
        clickRow(students, 1);
        clickRow(students, 2);
        click(picker.findViewById(R.id.bt_bottom));

        // The picker closes at once, while the reason screen closes only after the save, so only
        // the reason screen is waited for.
        assertTrue(picker.isFinishing());
        waitFor(reason::isFinishing);
        // In these tests the number after the plus matches how many targets were commented: +1 for
        // a class or one student, +3 for the three picked here.
        assertEquals("认真听讲  +3", ShadowToast.getTextOfLatestToast());
        waitFor(() -> homeText(R.id.tv_studentNum).equals("9"));
    }

    @Test
    public void theTabsSwapTheReasonsAndTheTagsPickACategory() {
        Intent intent = new Intent(app, ReasonActivity.class).putExtra("reasontype", "student").putExtra("id", "C101")
                .putExtra("laiyuan", "ManageFragment").putExtra("selectType", "duoxuan");
        ReasonActivity reason = Robolectric.buildActivity(ReasonActivity.class, intent).setup().get();
        RecyclerView list = reasons(reason);
        ViewGroup tags = reason.findViewById(R.id.mTagFlowLayout);
        assertEquals("认真听讲", row(list, 0));

        click(tags.getChildAt(1));
        assertEquals("乐于助人", row(list, 0));
        assertTrue(tags.getChildAt(1).isSelected());
        // bt_gaijin swaps the whole tag set, and the first tag of the new set is selected.
        click(reason.findViewById(R.id.bt_gaijin));
        assertEquals("学习习惯 | 行为规范", screenText(tags));
        assertEquals("作业未完成", row(list, 0));
        assertTrue(tags.getChildAt(0).isSelected());
        click(tags.getChildAt(1));
        assertEquals("追逐打闹", row(list, 0));
        // Back on the praise tab, the category chosen there is still shown.
        click(reason.findViewById(R.id.bt_jiji));
        assertEquals("乐于助人", row(list, 0));
    }

    @Test
    public void oneStudentFromTheStudentScreensCanBeCommentedAndLookedAt() {
        // danxuan with a single student id targets that student, and bt_chakan, hidden for a
        // class, can be used here.
        Intent intent = new Intent(app, ReasonActivity.class).putExtra("reasontype", "student").putExtra("id", "P10104")
                .putExtra("laiyuan", "StudentFragment1").putExtra("selectType", "danxuan");
        ReasonActivity reason = Robolectric.buildActivity(ReasonActivity.class, intent).setup().get();
        RecyclerView list = reasons(reason);

        click(reason.findViewById(R.id.bt_chakan));
        assertEquals("P10104", open(reason, StudentDetailActivity.class).getIntent().getStringExtra("StudID"));
        click(reason.findViewById(R.id.tv_cancelComment));
        EvaluationStudentActivity evaluations = open(reason, EvaluationStudentActivity.class);
        // The evaluation screen learns through the laiyuan extra that it was started from
        // ReasonActivity.
        assertEquals("ReasonActivity", evaluations.getIntent().getStringExtra("laiyuan"));

        clickRow(list, 1);
        waitFor(reason::isFinishing);
        assertEquals("积极发言  +1", ShadowToast.getTextOfLatestToast());
        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class,
                new Intent(app, StudentDetailActivity.class).putExtra("StudID", "P10104")).setup().get();
        // The student picker lists this student last with -1, so one +1 comment gives 0 on a
        // freshly built detail screen.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_score)).getText().toString().equals("0"));
    }
}
