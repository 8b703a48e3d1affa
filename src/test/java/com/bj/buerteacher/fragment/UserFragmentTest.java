/*
 * Checks the Me tab of the main screen and the protocol page it links to. Setup marks the guide
 * shown, builds the main screen, switches to the user tab and keeps that tab's view. started()
 * takes the next intent the main screen launched, so every click that starts something is followed
 * by one read. The tests cover the stored account and logout, the version check with and without
 * the server, the target of each row, and the page's progress, error and retry handling, driven
 * through the shadow WebView's clients.
 */
package com.bj.buerteacher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.MainActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.LoginHelpActivity;
import com.bj.buerteacher.activity.ProtocolActivity;
import com.bj.buerteacher.email.EmailActivity;
import com.bj.buerteacher.utils.PreferencesUtils;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends AppTestBase {
    private MainActivity main;
    private View me;

    @Before
    public void openTheMeTab() {
        PreferencesUtils.putString(app, "guideShown", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_user));
        me = fragment(main, UserFragment.class).getView();
    }

    private Intent started() {
        // Robolectric returns and removes the oldest recorded intent, or null when none is left,
        // so calls must match launches one to one.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theStoredAccountShowsAndLogoutClearsItAndReturnsToTheStart() {
        // Only the start of the screen text is fixed here: title, name, phone and school.
        assertTrue(screenText(me).startsWith("我的 | 王老师 | 13800000001 | 阳光小学 |"));
        assertEquals("v1.0.1", ((TextView) me.findViewById(R.id.tv_versionName)).getText().toString());
        // The unread-mail dot appears only after its data has loaded, hence the wait.
        waitFor(() -> me.findViewById(R.id.iv_email_dian).getVisibility() == View.VISIBLE);

        // Logout empties the stored uId and UserName and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, finishing this screen.
        click(me.findViewById(R.id.btn_logout));
        assertEquals("", PreferencesUtils.getString(app, "uId", ""));
        assertEquals("", PreferencesUtils.getString(app, "UserName", ""));
        Intent start = started();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theVersionCheckAsksTheServer() {
        click(me.findViewById(R.id.rl_check_version));
        // With the server up, the check reports that no newer version exists.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Without the server the check toasts the failure, and nothing breaks.
        server.stop();
        click(me.findViewById(R.id.rl_check_version));
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachRowDoesWhatItsNameSays() {
        click(me.findViewById(R.id.rl_email));
        assertEquals(EmailActivity.class.getName(), started().getComponent().getClassName());
        click(me.findViewById(R.id.rl_about));
        assertEquals(ProtocolActivity.class.getName(), started().getComponent().getClassName());
        click(me.findViewById(R.id.rl_question));
        assertEquals(LoginHelpActivity.class.getName(), started().getComponent().getClassName());
        click(me.findViewById(R.id.rl_inviteParents));
        // The invite row starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with the
        // invitation text.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("邀请家长加入阳光小学，一起记录孩子的每一次进步。", share.getStringExtra(Intent.EXTRA_TEXT));
        // The photo asks for content, clearing shows a toast without starting anything, and the
        // grade row switches back to the home tab.
        click(me.findViewById(R.id.img_kidPhoto));
        assertEquals(Intent.ACTION_GET_CONTENT, started().getAction());
        click(me.findViewById(R.id.rl_clearclass));
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        click(me.findViewById(R.id.rl_grade));
        assertTrue(fragment(main, HomeFragment.class).isVisible());
    }

    @Test
    public void aServerPageLoadsShowsItsProgressAndReloadsAfterAnError() {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.header_tv_title)).getText().toString());
        WebView web = protocol.findViewById(R.id.web_content);
        // The page URL is the server's base URL followed by protocol.html.
        assertEquals(server.url() + "protocol.html", shadowOf(web).getLastLoadedUrl());

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // A progress below 100 shows the bar, and 100 hides it.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.progress).getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, protocol.findViewById(R.id.progress).getVisibility());

        // A null error is passed with a request for the page itself, so the error view has to
        // appear from the request alone.
        shadowOf(web).getWebViewClient().onReceivedError(web, new PageRequest(), null);
        View error = protocol.findViewById(R.id.ll_errorContent);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Tapping the error view hides it and shows the WebView again.
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        click(protocol.findViewById(R.id.header_ll_left));
        assertTrue(protocol.isFinishing());
    }

    /**
     * The request of the page itself, as a WebView reports a failed one.
     */
    private static class PageRequest implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse("http://localhost/protocol.html");
        }

        /**
         * Marks the failed request as the page's own and not one of its resources.
         */
        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }
}
