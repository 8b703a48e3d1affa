/*
 * Runs the home screen for the signed-in user: a header of three counts, three dropdown filters
 * sharing one PopupWindow, a paged list of classes with pull-to-refresh and load-more, and a
 * notification dot. onCreateView reads the stored user id and asks the presenter for home info and
 * filter options. getClassSearchInfo fills the juese, nianji and shaixuan lists, picks their first
 * entries and then requests the first page of classes. Filter picks, pull-to-refresh and the
 * "commentsuccess" event all reset currentPage to 0 and reload with the current codes. The
 * IViewClass callbacks receive raw JSON strings and parse them with fastjson before touching
 * views.
 */
package com.bj.buerteacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.BadgeDetailActivity;
import com.bj.buerteacher.activity.ThanksNotifiActivity;
import com.bj.buerteacher.banji.BanjiDetailActivity;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.evaluation.EvaluationBanjiActivity;
import com.bj.buerteacher.evaluation.EvaluationStudentActivity;
import com.bj.buerteacher.homeclass.adapter.ClassAdapter;
import com.bj.buerteacher.homeclass.adapter.PopGradeAdapter;
import com.bj.buerteacher.homeclass.adapter.PopPositionAdapter;
import com.bj.buerteacher.homeclass.adapter.PopSortAdapter;
import com.bj.buerteacher.homeclass.model.ClassInfo;
import com.bj.buerteacher.homeclass.model.ClassSearch;
import com.bj.buerteacher.homeclass.model.HomeInfo;
import com.bj.buerteacher.homeclass.model.Notification;
import com.bj.buerteacher.homeclass.presenter.HomePresenter;
import com.bj.buerteacher.homeclass.view.IViewClass;
import com.bj.buerteacher.reason.view.ReasonActivity;
import com.bj.buerteacher.thanks.ThanksActivity;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving JSON answers through the IViewClass callbacks, and
 * as the click listener for the header tabs and the notification button.
 */
public class HomeFragment extends Fragment implements IViewClass, View.OnClickListener {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.header_notification)
    FrameLayout headerNotification;
    @BindView(R.id.header_img_notificationdot)
    ImageView headerImgNotificationdot;

    private SimpleDraweeView svPhoto;
    private TextView tvPosition, tvGrade, tvSort;
    private TextView tvClassNum, tvStudentNum, tvThanksNum;
    private ClassAdapter classAdapter;
    private View headView;
    private HomePresenter presenter;
    /**
     * The four lists are emptied and refilled with clear/addAll, never reassigned, and the
     * matching adapter is notified after each refill.
     */
    private List<ClassSearch.DataBean.JueseNianjiBean> jueseList = new ArrayList<>();
    private List<ClassSearch.DataBean.JueseNianjiBean.NianjiBean> nianjiList = new ArrayList<>();
    private List<ClassSearch.DataBean.ShaixuanBean> shaixuanList = new ArrayList<>();
    private List<ClassInfo.DataBean> classList = new ArrayList<>();
    private PopPositionAdapter popPositionAdapter;
    private PopGradeAdapter popGradeAdapter;
    private PopSortAdapter popSortAdapter;
    private LinearLayout spinner1, spinner2, spinner3;
    private PopupWindow mPopupWindow;
    private RecyclerView popRecyclerView;

    private String userPhoneNumber;
    private String accountType;
    /**
     * Sent with every getClassList request. They stay null until getClassSearchInfo succeeds, and
     * popup picks change them after that.
     */
    private String juese_code, nianji_code, shaixuan_code;
    private String juese_name, nianji_name, shaixuan_name;
    /**
     * Zero means the first page: getClassList replaces the rows when it is 0 and appends them
     * otherwise. Load-more increments it, and every reload resets it to 0.
     */
    private int currentPage = 0;
    private String className;
    private String schoolImgUrl;
    /**
     * Holds the code of the last row whose child view was tapped, and is passed on to the opened
     * screen.
     */
    private String classcode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grade, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Each stored value falls back to "" when absent, so the equals calls below never see
        // null.
        userPhoneNumber = PreferencesUtils.getString(getActivity(), "uId", "");
        accountType = PreferencesUtils.getString(getActivity(), "AccountType", "");
        schoolImgUrl = PreferencesUtils.getString(getActivity(), "SchoolIMG", "");
        presenter = new HomePresenter(getActivity(), this);
        if (accountType.equals("0")) {
        }
        presenter.getHomeInfo(userPhoneNumber);
        presenter.getClassSearchInfo(userPhoneNumber);
        // Must run before initViews, which adds headView to the class adapter. It also builds the
        // popup adapters that getClassSearchInfo notifies.
        initRecyclerHeadView();
        initViews();
        return view;
    }


    private void initRecyclerHeadView() {
        // Inflated without a parent because the class adapter attaches it as the list header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.recycler_homeclass_headview, null);
        tvClassNum = headView.findViewById(R.id.tv_classNum);
        tvStudentNum = headView.findViewById(R.id.tv_studentNum);
        tvThanksNum = headView.findViewById(R.id.tv_thanksNum);

        // Tabs 2 to 4 open screens through onClick. Any id with no case falls to default and does
        // nothing.
        headView.findViewById(R.id.tab1).setOnClickListener(this);
        headView.findViewById(R.id.tab2).setOnClickListener(this);
        headView.findViewById(R.id.tab3).setOnClickListener(this);
        headView.findViewById(R.id.tab4).setOnClickListener(this);

        spinner1 = headView.findViewById(R.id.spinner1);
        spinner2 = headView.findViewById(R.id.spinner2);
        spinner3 = headView.findViewById(R.id.spinner3);
        // All three spinners share one popup and one RecyclerView. Each click swaps in its own
        // adapter before the popup opens, shows it 2 pixels below the spinner, and dims the window
        // to 0.5. The popup's dismiss listener restores full opacity.
        spinner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRecyclerView.setAdapter(popPositionAdapter);
                mPopupWindow.showAsDropDown(spinner1, 0, 2);
                setBackgroundAlpha(getActivity(), 0.5f);
            }
        });
        spinner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRecyclerView.setAdapter(popGradeAdapter);
                mPopupWindow.showAsDropDown(spinner2, 0, 2);
                setBackgroundAlpha(getActivity(), 0.5f);
            }
        });
        spinner3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRecyclerView.setAdapter(popSortAdapter);
                mPopupWindow.showAsDropDown(spinner3, 0, 2);
                setBackgroundAlpha(getActivity(), 0.5f);
            }
        });

        tvPosition = headView.findViewById(R.id.tv_position);
        tvGrade = headView.findViewById(R.id.tv_grade);

        tvSort = headView.findViewById(R.id.tv_sort);

        initPopWindow();
    }


    /**
     * Only a value of exactly 1 clears FLAG_DIM_BEHIND, and any other value adds it. For example,
     * 0.5f adds the flag with alpha 0.5, and 1f clears it. The attributes are written back last so
     * both changes take effect together.
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }


    private void initViews() {
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classAdapter = new ClassAdapter(R.layout.recycler_item_grade_info, classList);
        classAdapter.addHeaderView(headView);
        // Keeps the header, with its counts and filters, visible while the empty view is showing,
        // so filters can still be changed when a search returns no classes.
        classAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so every case uses the tapped row's code. The position is
                // used as an index into classList.
                classcode = classList.get(position).getClasscode();
                switch (view.getId()){
                    // The photo and the class name fall through to the same detail screen. The
                    // badge screen takes the same code under the key "ClassID" rather than
                    // "classcode".
                    case R.id.sv_photo:
                    case R.id.tv_classname:
                        Intent intent1 = new Intent(getActivity(), BanjiDetailActivity.class);
                        intent1.putExtra("classcode", classcode);
                        startActivity(intent1);
                        break;
                    case R.id.layout_badge:
                        Intent intent2 = new Intent(getActivity(), BadgeDetailActivity.class);
                        intent2.putExtra("ClassID", classcode);
                        startActivity(intent2);
                        break;
                    // These two ReasonActivity launches differ only in the reasontype and
                    // selectType extras. Both pass the row's class code as "id".
                    case R.id.layout_comment_class:
                        Intent intent6= new Intent(getActivity(), ReasonActivity.class);
                        intent6.putExtra("id",classList.get(position).getClasscode());
                        intent6.putExtra("reasontype","class");
                        intent6.putExtra("laiyuan","ManageFragment");
                        intent6.putExtra("selectType","danxuan");
                        startActivity(intent6);
                        break;
                    case R.id.layout_comment_student:
                        Intent intent7= new Intent(getActivity(), ReasonActivity.class);
                        intent7.putExtra("id",classList.get(position).getClasscode());
                        intent7.putExtra("reasontype","student");
                        intent7.putExtra("laiyuan","ManageFragment");
                        intent7.putExtra("selectType","duoxuan");
                        startActivity(intent7);
                        break;
                    case R.id.layout_fengmi:
                        Intent intent3 = new Intent(getActivity(), EvaluationBanjiActivity.class);
                        intent3.putExtra("classcode", classcode);
                        intent3.putExtra("laiyuan", "HomeFragmentItem");
                        startActivity(intent3);
                        break;
                    case R.id.layout_pingjia:
                        Intent intent4 = new Intent(getActivity(), EvaluationStudentActivity.class);
                        intent4.putExtra("classcode", classcode);
                        intent4.putExtra("laiyuan", "HomeFragmentItem");
                        startActivity(intent4);
                        break;
                    default:
                        break;
                }
            }
        });


        // A refresh reloads the counts, page 0 of the list with the current codes, and the
        // notification dot. After two load-mores currentPage is 2, and a refresh sets it back to
        // 0, so the answer replaces the rows instead of adding to them.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 0;
                presenter.getHomeInfo(userPhoneNumber);
                presenter.getClassList(userPhoneNumber, juese_code, nianji_code, shaixuan_code, currentPage);
                presenter.getNotification(userPhoneNumber);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so getClassList sees a non-zero page and appends
                // the new rows.
                currentPage++;
                presenter.getClassList(userPhoneNumber, juese_code, nianji_code, shaixuan_code, currentPage);
            }
        });
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popwindow, null);
        // This one RecyclerView shows whichever of the three adapters the last spinner click
        // installed.
        popRecyclerView = view.findViewById(R.id.mRecyclerView);
        popRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        //初始化三个位置的adapter
        popPositionAdapter = new PopPositionAdapter(R.layout.recycler_item_popwindow, jueseList);
        popGradeAdapter = new PopGradeAdapter(R.layout.recycler_item_popwindow, nianjiList);
        popSortAdapter = new PopSortAdapter(R.layout.recycler_item_popwindow, shaixuanList);
        //设置布局管理器
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dismissing first also restores window opacity through the dismiss listener. A new juese
        // replaces nianjiList with that entry's nianji list. The nianji and shaixuan codes and
        // labels then reset to their first entries, so both lists must be non-empty. autoRefresh
        // then runs the refresh listener, which loads page 0.
        popPositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                currentPage = 0;
                juese_code = jueseList.get(position).getJuese_code();
                tvPosition.setText(jueseList.get(position).getJuese_name());
                nianjiList.clear();
                nianjiList.addAll(jueseList.get(position).getNianji());
                nianji_code = nianjiList.get(0).getNianji_code();
                shaixuan_code = shaixuanList.get(0).getType();
                tvGrade.setText(nianjiList.get(0).getNianji_name());
                tvSort.setText(shaixuanList.get(0).getName());
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // A nianji pick changes only nianji_code and its label. The juese and shaixuan selections
        // stay as they are.
        popGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                currentPage = 0;
                nianji_code = nianjiList.get(position).getNianji_code();
                tvGrade.setText(nianjiList.get(position).getNianji_name());
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // A shaixuan pick likewise changes only shaixuan_code and its label before reloading page
        // 0.
        popSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                currentPage = 0;
                shaixuan_code = shaixuanList.get(position).getType();
                tvSort.setText(shaixuanList.get(position).getName());
                mSmartRefreshLayout.autoRefresh();
            }
        });
        // Full width with wrapping height. Being outside-touchable and focusable lets a touch
        // outside the popup or the back key dismiss it.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });

        // A background drawable is set because some platform versions only dismiss a PopupWindow
        // on outside touch when it has one. Transparent keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The area below the list in the popup layout acts as a close target. The isShowing check
        // avoids dismissing a popup that is already closed.
        View bottomView = view.findViewById(R.id.bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the notification dot every time the fragment comes back to the foreground, for
        // example after the notification screen is closed.
        presenter.getNotification(userPhoneNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The presenter and the registration are made in onCreateView and end with the view, so
        // no answer or event reaches the unbound views, and a new view registers again.
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getClassList(String result) {
        // Ends whichever animation started this request, pull-to-refresh or load-more. An answer
        // that neither started, such as the first load or an event reload, finishes nothing.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
        // Set only once an answer arrives, so the empty layout never appears before the first load
        // completes.
        classAdapter.setEmptyView(R.layout.recycler_item_home_empty, mRecyclerView);
        ClassInfo classInfo = JSON.parseObject(result, new TypeReference<ClassInfo>() {
        });
        Log.e("abc","abc");
        // For example, page 0 with 10 rows shows 10, and then page 1 with 5 rows shows 15. Null
        // data leaves the current rows as they are.
        if (currentPage == 0) {
            classList.clear();
        }
        if (classInfo.getData() != null) {
            classList.addAll(classInfo.getData());
        }
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeacherInfo(String result) {
    }

    @Override
    public void getNotification(String result) {
        Notification notification = JSON.parseObject(result, new TypeReference<Notification>() {
        });
        // A ret of "1" means success. The dot shows only when zxtongzhi_num is exactly "1", and
        // any other value hides it. Any other ret leaves the dot unchanged.
        if (notification.getRet().equals("1")) {
            if (notification.getData().getZxtongzhi_num().equals("1")) {
                headerImgNotificationdot.setVisibility(View.VISIBLE);
            } else {
                headerImgNotificationdot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getHomeInfo(String result) {
        HomeInfo homeInfo = JSON.parseObject(result, new TypeReference<HomeInfo>() {
        });
        // The three header counts come straight from the answer as strings. Any other ret leaves
        // the previous values on screen.
        if (homeInfo.getRet().equals("1")) {
            tvClassNum.setText(homeInfo.getData().getClass_pingjia());
            tvStudentNum.setText(homeInfo.getData().getStudent_pingjia());
            tvThanksNum.setText(homeInfo.getData().getGanxie());

        }
    }


    /**
     * On success the three filter lists are refilled and their first entries become the current
     * codes and labels. The juese_nianji list, its first nianji list and the shaixuan list must
     * all be non-empty. The first class-list request is made here, after the codes exist, using
     * currentPage as it stands.
     */
    @Override
    public void getClassSearchInfo(String result) {
        ClassSearch classSearch = JSON.parseObject(result, new TypeReference<ClassSearch>() {
        });
        if (classSearch.getRet().equals("1")) {
            jueseList.clear();
            jueseList.addAll(classSearch.getData().getJuese_nianji());
            popPositionAdapter.notifyDataSetChanged();


            nianjiList.clear();
            nianjiList.addAll(classSearch.getData().getJuese_nianji().get(0).getNianji());
            popGradeAdapter.notifyDataSetChanged();

            shaixuanList.clear();
            shaixuanList.addAll(classSearch.getData().getShaixuan());
            popSortAdapter.notifyDataSetChanged();

            juese_code = jueseList.get(0).getJuese_code();
            nianji_code = nianjiList.get(0).getNianji_code();
            shaixuan_code = shaixuanList.get(0).getType();

            tvPosition.setText(jueseList.get(0).getJuese_name());
            tvGrade.setText(nianjiList.get(0).getNianji_name());
            tvSort.setText(shaixuanList.get(0).getName());

            presenter.getClassList(userPhoneNumber, juese_code, nianji_code, shaixuan_code, currentPage);
        }
    }

    /**
     * ButterKnife binds header_notification to this method. The same method also serves as the
     * listener that initRecyclerHeadView set on the tabs. The tabs pass "no" as classcode and
     * "HomeFragmentTab" as laiyuan, where list rows pass a real code and "HomeFragmentItem".
     */
    @OnClick(R.id.header_notification)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_notification:
                Intent intent1 = new Intent(getActivity(), ThanksNotifiActivity.class);
                startActivity(intent1);
                break;
            case R.id.tab2:
                Intent intent3 = new Intent(getActivity(), EvaluationBanjiActivity.class);
                intent3.putExtra("classcode", "no");
                intent3.putExtra("laiyuan", "HomeFragmentTab");
                startActivity(intent3);
                break;
            case R.id.tab3:
                Intent intent4 = new Intent(getActivity(), EvaluationStudentActivity.class);
                intent4.putExtra("classcode", "no");
                intent4.putExtra("laiyuan", "HomeFragmentTab");
                startActivity(intent4);
                break;
            case R.id.tab4:
                Intent intent5 = new Intent(getActivity(), ThanksActivity.class);
                intent5.putExtra("laiyuan","HomeFragment");
                intent5.putExtra("classcode", "no");
                startActivity(intent5);
                break;

            default:
                break;
        }
    }


    /**
     * Delivered on the main thread, so the presenter calls and later view updates start there.
     * Only "commentsuccess" reloads the counts and page 0. It does not use autoRefresh, so no
     * refresh animation runs and the notification dot is left alone. Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("commentsuccess")) {
            currentPage = 0;
            presenter.getHomeInfo(userPhoneNumber);
            presenter.getClassList(userPhoneNumber, juese_code, nianji_code, shaixuan_code, currentPage);
        }

    }
}
