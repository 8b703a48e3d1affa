/*
 * Opens the app's detail screens against the test server and checks their titles, their contents
 * and that the header's left button finishes them. The class test also posts a praise to the
 * server over HTTP under another user id, pulls to refresh and checks that the new row comes
 * first. The tall-screen qualifier lets the RecyclerView lay out every row, so rows can be read by
 * child index.
 */
package com.bj.buerteacher.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.R;
import com.bj.buerteacher.badge.BadgeAllActivity;
import com.bj.buerteacher.banji.BanjiDetailActivity;
import com.bj.buerteacher.thanks.ThanksActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that every row is laid out.
 */
@Config(qualifiers = "h2000dp")
public class DetailScreensTest extends AppTestBase {

    /**
     * Extras are string key, value pairs; an odd count makes extras[i + 1] go out of bounds. The
     * activity is run through setup, and its header title is asserted before it is returned.
     */
    private <T extends Activity> T open(Class<T> screen, String title, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.header_tv_title)).getText().toString());
        return activity;
    }

    private static void assertBackCloses(Activity activity) {
        // Tapping the header's left area must finish the screen.
        click(activity.findViewById(R.id.header_ll_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClassShowsItsCommendationsAndBadgesNewestFirst() throws IOException {
        BanjiDetailActivity banji = open(BanjiDetailActivity.class, "班级动态", "classcode", "C101");
        RecyclerView list = banji.findViewById(R.id.mRecyclerView);
        // Four rows: the class's commendations and badges as the server returns them.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("王芳 | 劳动小能手 | 积极参加班级大扫除。 | 2024-04-09 16:00", screenText(list.getChildAt(0)));
        // The first row is a badge row, so its commendation layout is hidden; the second row is a
        // praise row, so its badge layout is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_commend).getVisibility());
        assertEquals("李华 | 已感谢老师 | 积极发言 | 2024-04-08 11:00", screenText(list.getChildAt(1)));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.layout_badge).getVisibility());

        // getViewByPosition finds the sv_img view of row 1; tapping it must start a screen with
        // that row's student ID as the StudID extra.
        click(((BaseQuickAdapter) list.getAdapter()).getViewByPosition(list, 1, R.id.sv_img));
        assertEquals("P10102", shadowOf(banji).getNextStartedActivity().getStringExtra("StudID"));

        // Another teacher praises 王芳; after a pull the new praise, not thanked yet, has no label.
        praise("P10103", "203");
        pull(banji.findViewById(R.id.mSmartRefreshLayout), true);
        // A downward pull refreshes the list, which now holds five rows.
        waitFor(() -> list.getChildCount() == 5);
        // Only the leading digits of the new row's time are checked.
        assertTrue(screenText(list.getChildAt(0)).startsWith("王芳 | 作业工整 | 20"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_thanks).getVisibility());
        // The thanked praise that came second before now sits third, with its text unchanged.
        assertEquals("李华 | 已感谢老师 | 积极发言 | 2024-04-08 11:00", screenText(list.getChildAt(2)));
        assertBackCloses(banji);
    }

    private void praise(String pid, String reason) throws IOException {
        // setDoOutput together with getOutputStream makes HttpURLConnection send a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "comment/student").openConnection();
        connection.setDoOutput(true);
        // Form-encoded body; type and reason code are passed through as given.
        connection.getOutputStream().write(("uid=13800000002&type=1&liyou_code=" + reason + "&ids=" + pid).getBytes("UTF-8"));
        // getResponseCode sends the request and waits for the answer, so the praise is on the
        // server before the pull.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void theScreensKnownByTheirBindingsOpenShowTheirTitleAndGoBack() {
        BadgeDetailActivity badges = open(BadgeDetailActivity.class, "班级徽章", "ClassID", "C101");
        // With no badges for the class, the empty-state layout is shown.
        assertEquals(View.VISIBLE, badges.findViewById(R.id.layout_empty).getVisibility());
        assertBackCloses(badges);
        assertBackCloses(open(BadgeProDetailActivity.class, "徽章详情"));
        assertBackCloses(open(CommendDetailActivity.class, "表扬详情"));
        assertBackCloses(open(ThanksDetailActivity.class, "感谢详情"));
        assertBackCloses(open(RankListActivity.class, "排行榜"));
        assertBackCloses(open(ThanksActivity.class, "感谢", "laiyuan", "HomeFragment", "classcode", "no"));
        LoginHelpActivity help = open(LoginHelpActivity.class, "常见问题");
        // The help page URL is built from the server URL, so the web view loads from the test
        // server.
        assertEquals(server.url() + "help.html", shadowOf((android.webkit.WebView) help.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertBackCloses(help);

        LevelDetailActivity level = open(LevelDetailActivity.class, "等级说明");
        // The level image must be set as a bitmap drawable.
        assertTrue(((ImageView) level.findViewById(R.id.iv_levelDetail)).getDrawable() instanceof BitmapDrawable);
        assertBackCloses(level);

        // Built directly rather than through open, and only its title is checked; its back button
        // is not tapped.
        BadgeAllActivity all = Robolectric.buildActivity(BadgeAllActivity.class).setup().get();
        assertEquals("全部徽章", ((TextView) all.findViewById(R.id.header_tv_title)).getText().toString());
    }

    @Test
    public void anAddedReasonIsStored() {
        ReasonEditActivity edit = open(ReasonEditActivity.class, "编辑理由");
        click(edit.findViewById(R.id.tv_addReason));
        // The add button shows an alert dialog whose custom view is the name field.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        name.setText("热爱劳动");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the success toast, shown once the server's answer has been handled.
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertBackCloses(edit);
    }
}
