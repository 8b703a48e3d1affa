/*
 * Robolectric tests for the student picker, for the all-students screen with its two ordered
 * fragments, and for the grade screen, each built from an Intent with its extras. Lists are read
 * through names, which waits for an exact item count and renders each row's data as name and
 * score, so one string checks both the order and the scores. The picker test follows a selection
 * through select-all, a pull refresh and on into ReasonActivity, then reads a saved score. The
 * other tests check which screen and extras a click starts.
 */
package com.bj.buerteacher.student;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.activity.StudentGradeActivity;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.reason.view.ReasonActivity;
import com.bj.buerteacher.student.fragment.StudentFragment1;
import com.bj.buerteacher.student.fragment.StudentFragment2;
import com.bj.buerteacher.student.model.StudentInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StudentScreensTest extends AppTestBase {

    /**
     * The casts assume a BaseQuickAdapter of StudentInfo.DataBean, and a count other than the
     * expected one keeps the wait going.
     */
    private static List<String> names(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        for (Object student : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((StudentInfo.DataBean) student).getName() + " " + ((StudentInfo.DataBean) student).getScore());
        }
        return names;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePickerTogglesSelectsAllAndHandsTheIdsToTheReasons() {
        // With an empty liyoucode no reason is chosen yet, so confirming opens ReasonActivity
        // instead of saving, as the reason-first flow does with 201.
        Intent intent = new Intent(app, StudentSelectActivity.class).putExtra("classcode", "C101")
                .putExtra("ordertype", "qt").putExtra("liyoucode", "");
        StudentSelectActivity picker = Robolectric.buildActivity(StudentSelectActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.mRecyclerView);
        // The qt order lists the scores from high to low: 6, 4, 4, -1.
        assertEquals("[张小明 6, 李华 4, 王芳 4, 赵磊 -1]", names(list, 4).toString());

        click(picker.findViewById(R.id.bt_bottom));
        // With nothing selected only this toast appears; the intent read later is therefore the
        // first one started.
        assertEquals("请先选择学生", ShadowToast.getTextOfLatestToast());
        clickRow(list, 0);
        // A second click on the same row clears it again, so the count reads 0.
        clickRow(list, 0);
        assertEquals("评价学生( 0人 )", text(picker, R.id.bt_bottom));
        // Select all marks all four rows, relabels its own button and gives the confirm button the
        // primary colour. A second press undoes all three.
        click(picker.findViewById(R.id.bt_select_all));
        assertEquals("评价学生( 4人 )", text(picker, R.id.bt_bottom));
        assertEquals("取消全选", text(picker, R.id.bt_select_all));
        assertEquals(picker.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) picker.findViewById(R.id.bt_bottom).getBackground()).getColor());
        click(picker.findViewById(R.id.bt_select_all));
        assertEquals("评价学生( 0人 )", text(picker, R.id.bt_bottom));
        assertEquals("全选", text(picker, R.id.bt_select_all));

        // A pull reloads the students unselected, and the selection with them.
        clickRow(list, 1);
        SmartRefreshLayout refresh = picker.findViewById(R.id.mSmartRefreshLayout);
        pull(refresh, true);
        // The wait relies on the reload ending with finishRefresh. The count then reads 0, though
        // row 1 was selected before the pull.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("评价学生( 0人 )", text(picker, R.id.bt_bottom));

        clickRow(list, 0);
        // Rows 0 and 3 are the first and last in score order, with the ids P10101 and P10104.
        clickRow(list, 3);
        click(picker.findViewById(R.id.bt_bottom));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ReasonActivity.class.getName(), next.getComponent().getClassName());
        // The ids come as one comma-joined string and are compared as a set, so the test does not
        // fix their order.
        assertEquals(new HashSet<>(Arrays.asList("P10101", "P10104")), new HashSet<>(Arrays.asList(next.getStringExtra("id").split(","))));
        assertEquals("2", next.getStringExtra("selectedNum"));

        ReasonActivity reason = Robolectric.buildActivity(ReasonActivity.class, next).setup().get();
        RecyclerView reasons = reason.findViewById(R.id.mRecyclerView);
        // One reason click saves for both picked students: the toast shows +2, and each score
        // moves by one.
        clickRow(reasons, 0);
        waitFor(reason::isFinishing);
        assertEquals("认真听讲  +2", ShadowToast.getTextOfLatestToast());
        // The comment closes the picker too and moves both students' scores.
        assertEquals(true, picker.isFinishing());
        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class,
                new Intent(app, StudentDetailActivity.class).putExtra("StudID", "P10101")).setup().get();
        // The first student in score order had 6, so one +1 gives 7.
        waitFor(() -> text(detail, R.id.tv_score).equals("7"));
        assertEquals("张小明", text(detail, R.id.tv_name));
    }

    @Test
    public void allStudentsShowsBothOrdersAndOpensADetailAndThePicker() {
        Intent intent = new Intent(app, StudentAllActivity.class).putExtra("classcode", "C101")
                .putExtra("ordertype", "xm").putExtra("classname", "一年级(1)班");
        StudentAllActivity all = Robolectric.buildActivity(StudentAllActivity.class, intent).setup().get();
        assertEquals("一年级(1)班", text(all, R.id.tv_title));
        RecyclerView byName = fragment(all, StudentFragment1.class).getView().findViewById(R.id.mRecyclerView);
        // xm lists the same four by name, while the qt fragment keeps the score order; each
        // fragment has its own list, read from its own view.
        assertEquals("[李华 4, 王芳 4, 张小明 6, 赵磊 -1]", names(byName, 4).toString());
        RecyclerView byScore = fragment(all, StudentFragment2.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals("[张小明 6, 李华 4, 王芳 4, 赵磊 -1]", names(byScore, 4).toString());

        // Row 1 of the name order opens its detail, passing P10103 as StudID.
        clickRow(byName, 1);
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P10103", detail.getStringExtra("StudID"));

        ((TabLayout) all.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(all.findViewById(R.id.bt_bottom));
        Intent picker = shadowOf(all).getNextStartedActivity();
        assertEquals(StudentSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("qt", picker.getStringExtra("ordertype"));
        assertEquals("", picker.getStringExtra("liyoucode"));
    }

    @Test
    public void bothGridsLoadAgainWhenTheirViewsAreRebuilt() {
        Intent intent = new Intent(app, StudentAllActivity.class).putExtra("classcode", "C101")
                .putExtra("ordertype", "xm").putExtra("classname", "一年级(1)班");
        StudentAllActivity all = Robolectric.buildActivity(StudentAllActivity.class, intent).setup().get();
        Fragment byName = fragment(all, StudentFragment1.class), byScore = fragment(all, StudentFragment2.class);
        names(byName.getView().findViewById(R.id.mRecyclerView), 4);
        // Detaching destroys both fragments' views while the fragments stay in the manager.
        all.getSupportFragmentManager().beginTransaction().detach(byName).detach(byScore).commitNow();
        // A comment saved while the views are gone reaches neither fragment.
        EventBus.getDefault().post(new MessageEvent("commentsuccess"));
        settle();

        all.getSupportFragmentManager().beginTransaction().attach(byName).attach(byScore).commitNow();
        // Attaching builds new views, and each list must fill again to four rows in its own order.
        assertEquals("[李华 4, 王芳 4, 张小明 6, 赵磊 -1]", names(byName.getView().findViewById(R.id.mRecyclerView), 4).toString());
        assertEquals("[张小明 6, 李华 4, 王芳 4, 赵磊 -1]", names(byScore.getView().findViewById(R.id.mRecyclerView), 4).toString());
    }

    @Test
    public void theStudentsOfAGradeShowUnderItsName() {
        Bundle extras = new Bundle();
        extras.putString("ClassID", "C101");
        extras.putString("GradeID", "1");
        extras.putString("GradeName", "一年级");
        // The grade screen reads ClassID, GradeID and GradeName from the extras and shows
        // GradeName as its title.
        StudentGradeActivity grade = Robolectric.buildActivity(StudentGradeActivity.class,
                new Intent(app, StudentGradeActivity.class).putExtras(extras)).setup().get();
        assertEquals("一年级", text(grade, R.id.header_tv_title));
        // The grade list uses the same name order as the xm fragment.
        assertEquals("[李华 4, 王芳 4, 张小明 6, 赵磊 -1]", names(grade.findViewById(R.id.mRecyclerView), 4).toString());
        click(grade.findViewById(R.id.header_ll_left));
        assertEquals(true, grade.isFinishing());
    }
}
