/*
 * Checks the class evaluation, student evaluation and honey screens, which show a list of reasons
 * with delete buttons and, on the class and honey screens, a row of tag counts. Each screen is
 * opened by an intent carrying classcode and laiyuan. rows() turns a page into strings, adding
 * "删除" where the delete button shows, so a whole page can be compared at once. The tests filter by
 * tag, switch to own entries, load a second page, open a student and delete through the confirm
 * dialog, then wait for the rows and tag counts to update.
 */
package com.bj.buerteacher.evaluation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.honey.HoneyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that every row of a page is laid out.
 */
@Config(qualifiers = "h2000dp")
public class EvaluationListsTest extends AppTestBase {

    private <T extends Activity> T open(Class<T> screen, String classcode, String laiyuan) {
        // Both extras are always put, so a null laiyuan arrives as a null string extra.
        Intent intent = new Intent(app, screen).putExtra("classcode", classcode).putExtra("laiyuan", laiyuan);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each row as the user reads it: the reason, and "删除" where the row can be deleted.
     */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Loops over the adapter data rather than the laid-out children, so a row that has data
        // but no views ends the read.
        for (int i = 0; i < adapter.getData().size(); i++) {
            View delete = adapter.getViewByPosition(list, i, R.id.bt_delete);
            // A row without views is not bound yet. Returning null makes waitForRows keep waiting
            // instead of comparing a partial list.
            if (delete == null) {
                return null;
            }
            rows.add(((TextView) adapter.getViewByPosition(list, i, R.id.tv_commend_reason)).getText()
                    + (delete.getVisibility() == View.VISIBLE ? " 删除" : ""));
        }
        return rows;
    }

    private static void waitForRows(Activity screen, String expected) {
        // String.valueOf turns a null list into "null", so an unbound page never equals an
        // expected value, even "[]".
        waitFor(() -> String.valueOf(rows(screen)).equals(expected));
    }

    private static ViewGroup tags(Activity screen) {
        return screen.findViewById(R.id.mTagFlowLayout);
    }

    /**
     * Taps the row's delete button, checks the dialog's question and confirms it. The caller waits
     * for the list to change.
     */
    private static void deleteRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        click(((BaseQuickAdapter) list.getAdapter()).getViewByPosition(list, position, R.id.bt_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除这条评价吗？", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        click(dialog.findViewById(R.id.confirm_button));
    }

    @Test
    public void theClassEvaluationsOfAllTheTeachersClasses() {
        // The "no" classcode on this route lists five rows, and the tag counts 1+1+1+1+0+1+0 add
        // up to the 全部 total of 5.
        EvaluationBanjiActivity screen = open(EvaluationBanjiActivity.class, "no", "HomeFragmentTab");
        waitForRows(screen, "[准时到校, 排队整齐 删除, 课堂吵闹 删除, 积极参加活动, 课堂安静 删除]");
        assertEquals("班级评价", ((TextView) screen.findViewById(R.id.header_tv_title)).getText().toString());
        // The own-only checkbox is hidden on this route. The next test uses it on the
        // HomeFragmentItem route.
        assertEquals(View.GONE, screen.findViewById(R.id.checkBox).getVisibility());
        assertEquals("全部 5 | 课堂安静 1 | 排队整齐 1 | 准时到校 1 | 积极参加活动 1 | 团结协作 0 | 课堂吵闹 1 | 卫生较差 0", screenText(tags(screen)));
        assertEquals(true, tags(screen).getChildAt(0).isSelected());
    }

    @Test
    public void aTagFiltersMineShowsOwnAndADeleteLowersTheTagCount() {
        // C101 shows three of those five rows.
        EvaluationBanjiActivity screen = open(EvaluationBanjiActivity.class, "C101", "HomeFragmentItem");
        waitForRows(screen, "[课堂吵闹 删除, 积极参加活动, 课堂安静 删除]");
        waitFor(() -> tags(screen).getChildCount() == 8);
        // Child 4 of the tag flow is 积极参加活动, counting 全部 as child 0, so one row is left.
        click(tags(screen).getChildAt(4));
        waitForRows(screen, "[积极参加活动]");

        // Only mine: the tapped tag stays on its own reason, which is another teacher's here.
        click(screen.findViewById(R.id.checkBox));
        // No own row has the tapped reason, so the list empties while the counts switch to own
        // rows only: 课堂安静 1 plus 课堂吵闹 1 gives 全部 2.
        waitForRows(screen, "[]");
        waitFor(() -> screenText(tags(screen)).equals("全部 2 | 课堂安静 1 | 排队整齐 0 | 准时到校 0 | 积极参加活动 0 | 团结协作 0 | 课堂吵闹 1 | 卫生较差 0"));
        assertEquals(true, tags(screen).getChildAt(4).isSelected());
        click(tags(screen).getChildAt(0));
        waitForRows(screen, "[课堂吵闹 删除, 课堂安静 删除]");
        // Deleting 课堂吵闹 drops 全部 from 2 to 1 and leaves 课堂安静 at 1.
        deleteRow(screen, 0);
        waitForRows(screen, "[课堂安静 删除]");
        waitFor(() -> screenText(tags(screen)).startsWith("全部 1 | 课堂安静 1 | 排队整齐 0"));
    }

    @Test
    public void studentEvaluationsLoadMoreShowThanksAndOpenTheStudent() {
        EvaluationStudentActivity screen = open(EvaluationStudentActivity.class, "no", "HomeFragmentTab");
        waitForRows(screen, "[上课走神 删除, 作业工整, 乐于助人 删除, 作业未完成, 积极发言 删除]");
        assertEquals("学生评价", ((TextView) screen.findViewById(R.id.header_tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Only the second row shows the thanks marker.
        assertEquals(View.VISIBLE, adapter.getViewByPosition(list, 1, R.id.tv_thanks).getVisibility());
        assertEquals(View.GONE, adapter.getViewByPosition(list, 0, R.id.tv_thanks).getVisibility());

        // The list is scrolled to its last row before the pull, which loads a sixth row. That row
        // is then scrolled into view so rows() can read its views.
        list.scrollToPosition(4);
        pull(screen.findViewById(R.id.mSmartRefreshLayout), false);
        waitFor(() -> adapter.getData().size() == 6);
        list.scrollToPosition(5);
        waitForRows(screen, "[上课走神 删除, 作业工整, 乐于助人 删除, 作业未完成, 积极发言 删除, 认真听讲 删除]");

        // The photo on row 3 opens that student's detail screen and passes the student id as
        // StudID.
        click(adapter.getViewByPosition(list, 3, R.id.sv_img));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P10104", detail.getStringExtra("StudID"));

        // After the first row is deleted, the other five keep their order.
        deleteRow(screen, 0);
        waitForRows(screen, "[作业工整, 乐于助人 删除, 作业未完成, 积极发言 删除, 认真听讲 删除]");
    }

    @Test
    public void honeyListsAClassByTagAndDeletesOwn() {
        // The honey screen gets only a classcode, so laiyuan is null.
        HoneyActivity honey = open(HoneyActivity.class, "C101", null);
        waitForRows(honey, "[课堂吵闹 删除, 积极参加活动, 课堂安静 删除]");
        assertEquals("蜂蜜", ((TextView) honey.findViewById(R.id.header_tv_title)).getText().toString());
        waitFor(() -> tags(honey).getChildCount() == 8);
        // Child 1 is 课堂安静, which leaves one own row.
        click(tags(honey).getChildAt(1));
        waitForRows(honey, "[课堂安静 删除]");
        deleteRow(honey, 0);
        waitForRows(honey, "[]");
        // After the delete the tapped tag stays selected at a count of 0, and the empty list shows
        // its empty text.
        waitFor(() -> screenText(tags(honey)).equals("全部 2 | 课堂安静 0 | 排队整齐 0 | 准时到校 0 | 积极参加活动 1 | 团结协作 0 | 课堂吵闹 1 | 卫生较差 0"));
        assertEquals(true, tags(honey).getChildAt(1).isSelected());
        assertEquals("暂无数据", screenText(honey.findViewById(R.id.mRecyclerView)));
    }
}
