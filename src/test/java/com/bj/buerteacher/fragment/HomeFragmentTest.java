/*
 * Exercises the home tab of the main screen against the local school server. It covers the
 * counters, the class list of the first role, the three filter spinners, paging, the intents that
 * row actions and header tabs send, the notification dot, a rebuilt fragment view and a failed
 * request. startHome marks the guide shown and waits for the first load, so every test starts from
 * the same loaded list. The fields hold the controller, activity, fragment view and list, and the
 * rebuild test replaces the last two. classes() reads names from the adapter data, so it counts
 * loaded rows, not laid-out ones.
 */
package com.bj.buerteacher.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.buerteacher.AppTestBase;
import com.bj.buerteacher.MainActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.api.Constant;
import com.bj.buerteacher.activity.BadgeDetailActivity;
import com.bj.buerteacher.activity.ThanksNotifiActivity;
import com.bj.buerteacher.banji.BanjiDetailActivity;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.evaluation.EvaluationBanjiActivity;
import com.bj.buerteacher.evaluation.EvaluationStudentActivity;
import com.bj.buerteacher.homeclass.adapter.ClassAdapter;
import com.bj.buerteacher.homeclass.model.ClassInfo;
import com.bj.buerteacher.reason.view.ReasonActivity;
import com.bj.buerteacher.thanks.ThanksActivity;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The helpers read home and list through these fields, so they follow a rebuilt view once the
     * fields are reassigned.
     */
    private View home;
    private RecyclerView list;

    @Before
    public void startHome() {
        // Stored before the activity is built, so the start treats the guide as already shown.
        PreferencesUtils.putString(app, "guideShown", "1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = fragment(activity, HomeFragment.class).getView();
        list = home.findViewById(R.id.mRecyclerView);
        // The class counter reads "0" until its data arrives, so the wait covers both the rows and
        // that counter.
        waitFor(() -> classes().size() > 0 && !text(R.id.tv_classNum).equals("0"));
    }

    private List<String> classes() {
        List<String> names = new ArrayList<>();
        for (ClassInfo.DataBean bean : ((ClassAdapter) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private View row(int position, int id) {
        return ((ClassAdapter) list.getAdapter()).getViewByPosition(list, position, id);
    }

    @Test
    public void homeShowsTheCountersAndTheClassesOfTheFirstRole() {
        // The counters cover five classes, while the list shows only the first role's two.
        assertEquals("5", text(R.id.tv_classNum));
        assertEquals("6", text(R.id.tv_studentNum));
        assertEquals("2", text(R.id.tv_thanksNum));
        assertEquals("班主任", text(R.id.tv_position));
        assertEquals("全部年级", text(R.id.tv_grade));
        assertEquals("按班级排序", text(R.id.tv_sort));
        assertEquals("[一年级(1)班, 二年级(1)班]", classes().toString());
        assertEquals("21", ((TextView) row(0, R.id.tv_score)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.header_img_notificationdot).getVisibility());
    }

    @Test
    public void filtersListOtherClassesAndARoleResetsGradeAndSort() {
        // Popup item 1 picks the second role, whose five classes replace the first role's two.
        click(home.findViewById(R.id.spinner1));
        choosePopupItem(1);
        waitFor(() -> classes().size() == 5);
        assertEquals("任课教师", text(R.id.tv_position));
        assertEquals("[一年级(2)班, 一年级(3)班, 二年级(2)班, 二年级(3)班, 三年级(1)班]", classes().toString());

        click(home.findViewById(R.id.spinner2));
        // Popup item 3 picks 三年级 and narrows the five classes to two.
        choosePopupItem(3);
        waitFor(() -> classes().size() == 2);
        assertEquals("三年级", text(R.id.tv_grade));
        click(home.findViewById(R.id.spinner3));
        choosePopupItem(1);
        // That order lists the same classes: the refresh must end, or the next choice is refused.
        SmartRefreshLayout refresh = home.findViewById(R.id.mSmartRefreshLayout);
        // The wait checks the first name, the sort label and the end of the refresh, because the
        // new order still holds the same two classes.
        waitFor(() -> classes().get(0).equals("三年级(1)班") && text(R.id.tv_sort).equals("按总分排序") && !refresh.isRefreshing());
        assertEquals("[三年级(1)班, 三年级(2)班]", classes().toString());

        // Choosing a role again goes back to all grades and the first sort.
        click(home.findViewById(R.id.spinner1));
        choosePopupItem(1);
        waitFor(() -> classes().size() == 5);
        assertEquals("全部年级", text(R.id.tv_grade));
        assertEquals("按班级排序", text(R.id.tv_sort));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplacesIt() {
        click(home.findViewById(R.id.spinner1));
        choosePopupItem(1);
        waitFor(() -> classes().size() == 5);

        // Scrolling to the end and idling the main looper lay out the last row before the pull,
        // and the pull appends a sixth class.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(home.findViewById(R.id.mSmartRefreshLayout), false);
        waitFor(() -> classes().size() == 6);
        assertEquals("三年级(2)班", classes().get(5));

        // Back at the top, a refresh pull drops the appended page and loads the first five classes
        // again.
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(home.findViewById(R.id.mSmartRefreshLayout), true);
        waitFor(() -> classes().size() == 5);
        assertEquals("一年级(2)班", classes().get(0));
    }

    @Test
    public void rowActionsAndHeaderTabsOpenTheirScreens() {
        assertOpens(row(0, R.id.layout_comment_class), ReasonActivity.class, "reasontype", "class", "id", "C101", "selectType", "danxuan");
        // Row 1 passes its own class, C201, and the student comment passes duoxuan where the class
        // comment passes danxuan.
        assertOpens(row(1, R.id.layout_comment_student), ReasonActivity.class, "reasontype", "student", "id", "C201", "selectType", "duoxuan");
        assertOpens(row(0, R.id.layout_badge), BadgeDetailActivity.class, "ClassID", "C101");
        assertOpens(row(1, R.id.layout_fengmi), EvaluationBanjiActivity.class, "classcode", "C201", "laiyuan", "HomeFragmentItem");
        assertOpens(row(0, R.id.layout_pingjia), EvaluationStudentActivity.class, "classcode", "C101", "laiyuan", "HomeFragmentItem");
        assertOpens(row(0, R.id.tv_classname), BanjiDetailActivity.class, "classcode", "C101");
        assertOpens(row(1, R.id.sv_photo), BanjiDetailActivity.class, "classcode", "C201");
        // The header tabs pass "no" instead of a class code.
        assertOpens(home.findViewById(R.id.tab2), EvaluationBanjiActivity.class, "classcode", "no", "laiyuan", "HomeFragmentTab");
        assertOpens(home.findViewById(R.id.tab3), EvaluationStudentActivity.class, "classcode", "no", "laiyuan", "HomeFragmentTab");
        assertOpens(home.findViewById(R.id.tab4), ThanksActivity.class, "classcode", "no", "laiyuan", "HomeFragment");
    }

    /**
     * Extras come as name and value pairs, with i stepping by two, so "id", "C101" checks that
     * getStringExtra("id") equals "C101". An odd count would index past the array's end on the
     * last name.
     */
    private void assertOpens(View view, Class<?> screen, String... extras) {
        click(view);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
        // The screen opens with those extras.
        assertNotNull(Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get());
    }

    @Test
    public void theNotificationDotClearsAfterTheThanksAreSeen() {
        View dot = home.findViewById(R.id.header_img_notificationdot);
        // The header notification opens the thanks notice. Once that screen is built, a pause and
        // resume of the main screen clears the dot.
        click(home.findViewById(R.id.header_notification));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThanksNotifiActivity.class.getName(), intent.getComponent().getClassName());
        ThanksNotifiActivity thanks = Robolectric.buildActivity(ThanksNotifiActivity.class, intent).setup().get();
        assertEquals("感谢通知", ((TextView) thanks.findViewById(R.id.header_tv_title)).getText().toString());

        controller.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aRebuiltViewLoadsAgainAndACommentMeanwhileIsNotShownOnTheOldOne() {
        HomeFragment fragment = fragment(activity, HomeFragment.class);
        // While detached the fragment has no view. The commentsuccess event posted then must be
        // handled without touching the old view, and settle lets the work it starts run first.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        EventBus.getDefault().post(new MessageEvent("commentsuccess"));
        settle();

        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Attaching builds a new view, so the fields are pointed at it before the wait, which sees
        // a fresh load.
        home = fragment.getView();
        list = home.findViewById(R.id.mRecyclerView);
        waitFor(() -> classes().size() == 2 && text(R.id.tv_classNum).equals("5"));
    }

    @Test
    public void aFailedRequestToastsAndEndsTheRefreshSoTheNextPullLoads() {
        // With the server stopped, the refresh must end, show the network-failure toast and keep
        // the counters it had.
        server.stop();
        SmartRefreshLayout refresh = home.findViewById(R.id.mSmartRefreshLayout);
        pull(refresh, true);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(R.id.tv_classNum));

        // The server is restarted on the port of Constant.SERVER_URL and stored back in server,
        // and the next pull loads the two classes again.
        server = SchoolServer.start(URI.create(Constant.SERVER_URL).getPort());
        pull(refresh, true);
        waitFor(() -> classes().size() == 2);
    }
}
