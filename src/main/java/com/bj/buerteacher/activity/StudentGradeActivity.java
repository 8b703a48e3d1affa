/*
 * Shows the students of one class and grade in a four-column grid and opens a student's detail
 * screen when one is tapped. onCreate reads the class id, grade id and grade name from the intent
 * extras, builds a StudentPresenter with this activity as its view, and requests the list.
 * getStudents, the IViewStudent callback, parses the JSON reply and refills studentList, which the
 * adapter renders. The same request is repeated on pull-to-refresh and when an EventBus message
 * "commentsuccess" arrives. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.bj.buerteacher.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.student.adapter.StudentAdapter;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bj.buerteacher.student.presenter.StudentPresenter;
import com.bj.buerteacher.student.view.IViewStudent;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.ScreenUtils;
import com.bj.buerteacher.widget.DividerGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentGradeActivity extends BaseActivity implements IViewStudent {


    @BindView(R.id.header_img_back)
    ImageView headerImgBack;
    @BindView(R.id.header_ll_left)
    LinearLayout headerLlLeft;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Unbinder unbinder;
    private StudentAdapter adapter;
    /**
     * Shared by the adapter and the click handler. The adapter renders this exact list object, so
     * getStudents refills it in place rather than replacing it, and tapped positions index
     * straight into it.
     */
    private List<StudentInfo.DataBean> studentList = new ArrayList<>();

    private String userPhoneNumber;

    private StudentPresenter presenter;
    private String classId;
    private String gradeTypeID;
    private String gradeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        unbinder = ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy; update only receives events
        // while the activity is registered.
        EventBus.getDefault().register(this);

        // setNavigationBarColor exists only from API 21, hence the version check. The bar is
        // painted black only when ScreenUtils reports that it is showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ScreenUtils.isNavigationBarShow(this)) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
            }
        }

        userPhoneNumber = PreferencesUtils.getString(StudentGradeActivity.this, "uId", "");
        classId = getIntent().getExtras().getString("ClassID");
        gradeTypeID = getIntent().getExtras().getString("GradeID");
        gradeName = getIntent().getExtras().getString("GradeName");
        presenter = new StudentPresenter(StudentGradeActivity.this, this);
        presenter.getStudentGradeList(classId, gradeTypeID);

        initTitleBar();
        initViews();
    }


    private void initTitleBar() {
        Log.e("title", gradeName);
        headerImgBack.setVisibility(View.VISIBLE);
        headerLlLeft.setVisibility(View.VISIBLE);
        headerTvTitle.setVisibility(View.VISIBLE);
        headerTvTitle.setText(gradeName);


    }


    private void initViews() {

        mRecyclerView.setHasFixedSize(true);
        // Four columns per row, so ten students fill rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        adapter = new StudentAdapter(R.layout.recycler_item_student_new, studentList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(StudentGradeActivity.this, StudentDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the student id carries data; the other extras are sent as empty strings.
                // The position indexes studentList directly, which holds because the adapter
                // displays that same list.
                bundle.putString("StudID", studentList.get(position).getPid());
                bundle.putString("StudName", "");
                bundle.putString("StudPhoto", "");
                bundle.putString("StudScore", "");
                bundle.putString("StudBadge", "");
                bundle.putString("StudGrade", "");
                bundle.putString("StudPingyu", "");
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });

        mRecyclerView.setAdapter(adapter);


        // A pull re-issues the same class and grade request, and getStudents stops the refresh
        // animation when the reply arrives.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //获取学生信息
                presenter.getStudentGradeList(classId,gradeTypeID);


            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound view field, so no view access may follow it here.
        unbinder.unbind();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent messageEvent) {
        // Any other message text is ignored. A successful comment triggers a full reload so the
        // grid shows the updated students.
        if (messageEvent.getMessage().equals("commentsuccess")) {
            //重新获取数据
            presenter.getStudentGradeList(classId,gradeTypeID);
        }
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    public void getStudents(final String result) {
        // Runs before the reply is checked, so the spinner stops even when the reply reports
        // failure.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // Set on every reply. The adapter shows this layout whenever its list is empty, for
        // example after a successful reply with zero students.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);

        StudentInfo studentInfo = JSON.parseObject(result, new TypeReference<StudentInfo>() {
        });
        // Only a ret of "1" replaces the list; any other value leaves the previous students on
        // screen. Clearing and then adding keeps the same list object that the adapter holds.
        if (studentInfo.getRet().equals("1")) {
            studentList.clear();
            studentList.addAll(studentInfo.getData());
            adapter.notifyDataSetChanged();
        }

    }


}
