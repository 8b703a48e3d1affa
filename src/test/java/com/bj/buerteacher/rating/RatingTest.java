/*
 * Drives the rating tab of the main screen and the record screens it opens. Setup waits for four
 * class rows. A row click opens that row's reasons, where iv_jia and iv_jian raise and lower each
 * reason's score and the row total follows, and submit saves and closes the row. The tests check
 * the per-reason cap, edits that survive scrolling, the confirmation before an edited row is
 * dropped, the read-only scores in the records, and the record button's switch between publishing
 * and score records. opened() reads the next launched intent and builds that screen, so a test can
 * carry on inside it.
 */
package com.bj.buerteacher.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.MainActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.countryside.topic.PublishActivity;
import com.bj.buerteacher.fragment.RatingFragment;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that every row and an opened row's reasons are laid out.
 */
@Config(qualifiers = "h2000dp")
public class RatingTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTheRatingTab() {
        PreferencesUtils.putString(app, "guideShown", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_rating));
        list = fragment(main, RatingFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Waits for four rows and a bound first row, so lookups on row 0 find their views.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && view(list, 0, R.id.tv_className) != null);
    }

    private static View view(RecyclerView list, int position, int id) {
        return ((BaseQuickAdapter) list.getAdapter()).getViewByPosition(list, position, id);
    }

    private static String text(RecyclerView list, int position, int id) {
        View view = view(list, position, id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * The reasons of the opened row at position.
     */
    private RecyclerView reasons(int position) {
        // Waits until the nested list shows and its third row's plus button exists, so taps on
        // reasons 0 to 2 find views.
        RecyclerView reasons = (RecyclerView) view(list, position, R.id.recyclerView);
        waitFor(() -> reasons.getVisibility() == View.VISIBLE && view(reasons, 2, R.id.iv_jia) != null);
        return reasons;
    }

    /**
     * Each click is one step of that reason's score, so times is the number of steps.
     */
    private void tap(RecyclerView reasons, int reason, int button, int times) {
        for (int i = 0; i < times; i++) {
            click(view(reasons, reason, button));
        }
    }

    /**
     * Takes the next intent started from from, checks its target and builds that screen from it.
     */
    private <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void ratingAClassAndSubmittingShowsItsNewTotal() {
        assertEquals("一年级(1)班", text(list, 0, R.id.tv_className));
        assertEquals("10", text(list, 0, R.id.tv_scoreSum));
        // Row 1 has no saved rating, so its total is empty rather than "0".
        assertEquals("", text(list, 1, R.id.tv_scoreSum));

        clickRow(list, 1);
        RecyclerView reasons = reasons(1);
        assertEquals("提交评比", text(list, 1, R.id.tv_submit));
        // Two plus taps give 2, and four on the next reason stop at the cap of 3 with a toast. A
        // minus on a reason at 0 stays at 0, so the total is 2 + 3 + 0 = 5.
        tap(reasons, 0, R.id.iv_jia, 2);
        tap(reasons, 1, R.id.iv_jia, 4);
        assertEquals("最高分为3分", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(reasons, 1, R.id.tv_score));
        tap(reasons, 2, R.id.iv_jian, 1);
        assertEquals("0", text(reasons, 2, R.id.tv_score));
        assertEquals("5", text(list, 1, R.id.tv_scoreSum));

        click(view(list, 1, R.id.tv_submit));
        // Submit closes the row and keeps 5 as its total.
        waitFor(() -> "5".equals(text(list, 1, R.id.tv_scoreSum)) && view(list, 1, R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals("提交评比成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the row holds the saved scores and offers to save changes.
        clickRow(list, 1);
        reasons = reasons(1);
        assertEquals("2", text(reasons, 0, R.id.tv_score));
        assertEquals("3", text(reasons, 1, R.id.tv_score));
        // A row with a saved rating labels its button 保存修改 instead of 提交评比.
        assertEquals("保存修改", text(list, 1, R.id.tv_submit));
    }

    /**
     * On a short screen the opened row scrolls out of sight and back.
     */
    @Test
    @Config(qualifiers = "h180dp")
    public void anOpenedRowKeepsItsEditsWhenItIsScrolledAwayAndBack() {
        // Row 0 starts at a total of 10, with 4 on its first reason, and one minus makes that
        // reason 3.
        clickRow(list, 0);
        tap(reasons(0), 0, R.id.iv_jian, 1);
        // Scrolling 2000 pixels away unbinds row 0, so its views are null. Scrolling back binds it
        // again.
        list.scrollBy(0, 2000);
        assertEquals(null, view(list, 0, R.id.tv_scoreSum));
        list.scrollBy(0, -2000);

        RecyclerView reasons = reasons(0);
        // The rebound row keeps the edit, 3 rather than the saved 4. A minus on reason 1 then
        // makes 10 - 1 - 1 = 8.
        assertEquals("3", text(reasons, 0, R.id.tv_score));
        tap(reasons, 1, R.id.iv_jian, 1);
        assertEquals("8", text(list, 0, R.id.tv_scoreSum));
        click(view(list, 0, R.id.tv_submit));
        waitFor(() -> "8".equals(text(list, 0, R.id.tv_scoreSum)) && view(list, 0, R.id.recyclerView).getVisibility() == View.GONE);
        // Row 0 already had a saved rating, so the toast reports a saved change.
        assertEquals("保存修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangedRowAsksBeforeItIsDropped() {
        clickRow(list, 0);
        // One minus gives a total of 9 and marks row 0 as changed.
        tap(reasons(0), 0, R.id.iv_jian, 1);
        assertEquals("9", text(list, 0, R.id.tv_scoreSum));

        // Opening another row while row 0 has changes asks first. Cancel keeps row 0 open and row
        // 2 closed.
        clickRow(list, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认要放弃本次评比？", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        click(dialog.findViewById(R.id.cancel_button));
        assertEquals(View.VISIBLE, view(list, 0, R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, view(list, 2, R.id.recyclerView).getVisibility());

        clickRow(list, 2);
        // Confirm drops the edit, closes row 0 and restores its total of 10.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> view(list, 0, R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals("10", text(list, 0, R.id.tv_scoreSum));
        // Opened again, the row shows its saved scores, not the dropped ones.
        clickRow(list, 0);
        assertEquals("4", text(reasons(0), 0, R.id.tv_score));
        // Nothing is changed now, so another row opens at once.
        clickRow(list, 2);
        reasons(2);

        // A grade chosen while that row is open lists the grade's classes.
        View rating = fragment(main, RatingFragment.class).getView();
        click(rating.findViewById(R.id.spinner1));
        // Grade item 1 replaces the list with that grade's three classes, even while row 2 is
        // open.
        choosePopupItem(1);
        waitFor(() -> "二年级(1)班".equals(text(list, 0, R.id.tv_className)) && list.getAdapter().getItemCount() == 3);
        assertEquals("二年级", ((TextView) rating.findViewById(R.id.tv_grade)).getText().toString());
    }

    @Test
    public void theRecordsListTheSubmittedRatingsAndOpenToTheirReasons() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_record).getVisibility());
        click(main.findViewById(R.id.bt_record));
        RatingRecordActivity records = opened(main, RatingRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.mRecyclerView);
        waitFor(() -> text(rows, 0, R.id.tv_top) != null);
        assertEquals("一年级(1)班卫生10分", text(rows, 0, R.id.tv_top));
        assertEquals("王老师  2024-04-12 16:30", text(rows, 0, R.id.tv_bottom));

        clickRow(rows, 0);
        // The record's scores are read-only: the plus button is INVISIBLE rather than GONE, so it
        // keeps its space.
        RecyclerView scores = (RecyclerView) view(rows, 0, R.id.recyclerView);
        waitFor(() -> text(scores, 2, R.id.tv_score) != null);
        assertEquals("地面整洁 | 4", screenText(scores.getChildAt(0)));
        assertEquals(View.INVISIBLE, view(scores, 0, R.id.iv_jia).getVisibility());
        click(view(rows, 0, R.id.tv_record));
        // The record link passes that record's pingbiid to the score records.
        assertEquals("WS-C101", opened(records, ScoreRecordActivity.class).getIntent().getStringExtra("pingbiid"));

        // Another sort lists its own grades from the first; its records are empty.
        click(records.findViewById(R.id.spinner2));
        choosePopupItem(1);
        // The wait ends on one item without tv_top, which is not a record row, so the list of
        // records is empty.
        waitFor(() -> ((TextView) records.findViewById(R.id.tv_grade)).getText().toString().equals("二年级")
                && rows.getAdapter().getItemCount() == 1 && text(rows, 0, R.id.tv_top) == null);
        assertEquals("纪律", ((TextView) records.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void publishingTurnsTheRecordButtonToTheScoreRecordsAndADeleteTurnsItBack() {
        // One point on row 1, submitted, gives it a saved rating that the record button can then
        // publish.
        clickRow(list, 1);
        tap(reasons(1), 0, R.id.iv_jia, 1);
        click(view(list, 1, R.id.tv_submit));
        waitFor(() -> "1".equals(text(list, 1, R.id.tv_scoreSum)) && view(list, 1, R.id.recyclerView).getVisibility() == View.GONE);

        clickRow(list, 1);
        reasons(1);
        // Before anything is published, tv_record opens PublishActivity with the row's pingbiid.
        click(view(list, 1, R.id.tv_record));
        PublishActivity publish = opened(main, PublishActivity.class);
        assertEquals("WS-C102", publish.getIntent().getStringExtra("pingbiid"));
        ((TextView) publish.findViewById(R.id.et_content)).setText("桌面干净");
        click(publish.findViewById(R.id.tv_publish));
        // Publishing finishes the screen. The tab then closes row 1, so the test waits for that
        // before opening it again.
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        waitFor(() -> view(list, 1, R.id.recyclerView).getVisibility() == View.GONE);
        clickRow(list, 1);
        reasons(1);
        click(view(list, 1, R.id.tv_record));
        // After publishing, the same button opens the score records.
        ScoreRecordActivity scoreRecords = opened(main, ScoreRecordActivity.class);
        RecyclerView rows = scoreRecords.findViewById(R.id.mRecyclerView);
        waitFor(() -> "王老师".equals(text(rows, 0, R.id.tv_name)));

        // A click on the record asks first, and confirm deletes it, so the list shows its empty
        // text.
        clickRow(rows, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && text(rows, 0, R.id.tv_name) == null);
        assertEquals("暂无数据", screenText(rows));
        // The rating tab reloaded: the record button publishes again.
        waitFor(() -> view(list, 1, R.id.recyclerView).getVisibility() == View.GONE);
        clickRow(list, 1);
        reasons(1);
        click(view(list, 1, R.id.tv_record));
        // Only the target of the next intent is checked. The screen itself is not built.
        assertEquals(PublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
