/*
 * Drives the letter list and the reply screen in Robolectric, and reads rows back through the
 * adapter's per-position view lookup instead of the laid-out children. The first test checks
 * titles, the unread and star markers, the select mode a long press starts, starring two rows and
 * deleting one. The second opens a letter, sends a reply and sees it listed, then checks that the
 * list shows the letter as read after a pause and resume. Each step waits on the condition it
 * needs, because rows are bound only after their data has loaded.
 */
package com.bj.buerteacher.email;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LettersTest extends AppTestBase {

    /**
     * Returns a view of the row at an adapter position, or null while that row is not bound, and
     * the waits below rely on that null.
     */
    private static View view(RecyclerView list, int position, int id) {
        return ((BaseQuickAdapter) list.getAdapter()).getViewByPosition(list, position, id);
    }

    /**
     * Null while the row is missing, so title(list, 2) != null means that three rows are bound.
     */
    private static String title(RecyclerView list, int position) {
        View view = view(list, position, R.id.tv_title);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void theListShowsDecodedTitlesAndMarksAndStarsAndDeletesTheSelected() {
        EmailActivity letters = Robolectric.buildActivity(EmailActivity.class).setup().get();
        RecyclerView list = letters.findViewById(R.id.mRecyclerView);
        waitFor(() -> title(list, 2) != null);
        assertEquals("请假申请", title(list, 0));
        assertEquals("感谢老师的表扬", title(list, 1));
        // The expected string holds the first row's texts joined in layout order: sender, class,
        // time and title.
        assertEquals("林静妈妈 | ( 二年级(1)班 ) | 2024-04-10 18:30 | 请假申请", screenText(list.getChildAt(0)));
        // Unread: bold with the dot; read: normal without it.
        assertEquals(Typeface.BOLD, ((TextView) view(list, 0, R.id.tv_name)).getTypeface().getStyle());
        assertEquals(View.VISIBLE, view(list, 0, R.id.iv_dian).getVisibility());
        assertEquals(Typeface.NORMAL, ((TextView) view(list, 1, R.id.tv_name)).getTypeface().getStyle());
        assertEquals(View.GONE, view(list, 1, R.id.iv_dian).getVisibility());
        // The third letter starts out starred and the second does not, so the starring below can
        // be seen to change row 0 and row 1.
        assertEquals(View.VISIBLE, view(list, 2, R.id.iv_star).getVisibility());
        assertEquals(View.GONE, view(list, 1, R.id.iv_star).getVisibility());

        // The long press starts select mode with row 1 selected, and the click on row 0 adds it,
        // so the star action then marks both rows and closes the edit bar.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(() -> view(list, 0, R.id.layout_select).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, letters.findViewById(R.id.layout_edit).getVisibility());
        clickRow(list, 0);
        click(letters.findViewById(R.id.tv_star));
        waitFor(() -> view(list, 0, R.id.iv_star) != null && view(list, 0, R.id.iv_star).getVisibility() == View.VISIBLE
                && view(list, 1, R.id.iv_star).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, letters.findViewById(R.id.layout_edit).getVisibility());

        // The selection is cleared after starring, so delete with nothing selected only shows a
        // toast. A new long press selects row 2 alone, and delete leaves two rows.
        click(letters.findViewById(R.id.tv_delete));
        assertEquals("请先选择来信", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        click(letters.findViewById(R.id.tv_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && title(list, 1) != null);
        assertEquals("感谢老师的表扬", title(list, 1));
        assertNull(title(list, 2));
    }

    @Test
    public void aLetterOpensWithItsRepliesAndTakesAReply() {
        ActivityController<EmailActivity> controller = Robolectric.buildActivity(EmailActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        waitFor(() -> title(list, 0) != null);
        clickRow(list, 0);
        // In normal mode a row click starts the reply screen. Robolectric only records that
        // intent, so the screen is built from it here.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        EmailReplyActivity reply = Robolectric.buildActivity(EmailReplyActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) reply.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("林静妈妈 | 请假申请 | 王老师您好，林静明天要去医院复查，想请一天假。 | 发送",
                screenText(reply.getWindow().getDecorView()));

        ((TextView) reply.findViewById(R.id.et_reply)).setText("好的，祝早日康复");
        click(reply.findViewById(R.id.tv_send));
        RecyclerView replies = reply.findViewById(R.id.mRecyclerView);
        // The sent reply becomes the only row of the reply list, signed with the teacher's name.
        waitFor(() -> replies.getChildCount() == 1);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王老师", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("好的，祝早日康复", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Back on the list, the letter reads as read.
        controller.pause().resume();
        // The null check comes first because row 0 can be unbound while the list reloads.
        waitFor(() -> view(list, 0, R.id.iv_dian) != null && view(list, 0, R.id.iv_dian).getVisibility() == View.GONE);
    }
}
