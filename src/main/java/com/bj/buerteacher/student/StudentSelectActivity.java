/*
 * Lets the user pick students of a class from a four-column grid and then evaluate them. The list
 * is requested through StudentPresenter with the class code and order type from the intent, and
 * the JSON reply arrives in getStudents; pull-to-refresh requests it again the same way. The
 * selection is kept in two places that must stay in step: each row's selected flag and the
 * selectedPids set. Every change to it updates the bottom button. That button either opens
 * ReasonActivity or, when a liyoucode was passed in, posts the chosen ids on EventBus and closes;
 * a "commentsuccess" event also closes the screen.
 */
package com.bj.buerteacher.student;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.bj.buerteacher.reason.view.ReasonActivity;
import com.bj.buerteacher.student.adapter.StudentSelectAdapter;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bj.buerteacher.student.presenter.StudentPresenter;
import com.bj.buerteacher.student.view.IViewStudent;
import com.bj.buerteacher.utils.ScreenUtils;
import com.bj.buerteacher.utils.StringUtils;
import com.bj.buerteacher.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentSelectActivity extends BaseActivity implements IViewStudent {


    @BindView(R.id.bt_back)
    RelativeLayout btBack;
    @BindView(R.id.bt_bottom)
    TextView btBottom;
    @BindView(R.id.bt_select_all)
    TextView btSelectAll;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    private Unbinder unbinder;

    private StudentPresenter presenter;

    private StudentSelectAdapter adapter;
    private List<StudentInfo.DataBean> studentList = new ArrayList<>();
    /**
     * These are the pids of the selected rows. As a set it ignores repeated adds, and its size is
     * compared with the size of studentList to decide whether every row is selected.
     */
    public HashSet<String> selectedPids = new HashSet<>();

    private String classcode;
    private String ordertype;
    /**
     * When this is empty, the bottom button opens ReasonActivity; with any other value it posts
     * the selection and finishes.
     */
    private String liyoucode = "";

    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);
        unbinder = ButterKnife.bind(this);

        //注册eventbus
        EventBus.getDefault().register(this);

        //处理NavigationBar有无的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ScreenUtils.isNavigationBarShow(this)) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
        }

        classcode = getIntent().getStringExtra("classcode");
        ordertype = getIntent().getStringExtra("ordertype");
        liyoucode = getIntent().getStringExtra("liyoucode");

        presenter = new StudentPresenter(this, this);
        // This requests the list for the class and order type; the reply is handed to getStudents.
        presenter.getStudentList(classcode, ordertype);

        initViews();
    }

    private void initViews() {

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter shares studentList, so changes to the list or its flags appear only after a
        // notify call.
        adapter = new StudentSelectAdapter(R.layout.recycler_item_student_select, studentList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row flag and selectedPids change together so they never disagree; tapping a
                // selected row clears its flag and removes its pid.
                StudentInfo.DataBean dataBean = studentList.get(position);
                if (dataBean.isSelected()) {
                    dataBean.setSelected(false);
                    selectedPids.remove(dataBean.getPid());
                } else {
                    dataBean.setSelected(true);
                    selectedPids.add(dataBean.getPid());
                }
                adapter.notifyDataSetChanged();
                changeBottom();

                // With 20 students, the tap that selects the 20th one switches the label to 取消全选,
                // and the next tap that deselects one switches it back.
                if (selectedPids.size() == studentList.size()) {
                    //全选状态
                    btSelectAll.setText("取消全选");
                } else {
                    btSelectAll.setText("全选");
                }
            }
        });

        //设置刷新事件
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads with the same class code and order type; getStudents then
                // stops the spinner and clears the selection.
                presenter.getStudentList(classcode, ordertype);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent event) {
        // Only "commentsuccess" closes the screen; any other message is ignored here.
        if (event.getMessage().equals("commentsuccess")) {
            //当评价学生成功，退出选择学生界面
            finish();
        }
    }

    @OnClick({R.id.bt_back, R.id.bt_bottom, R.id.bt_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_bottom:
                // With nothing selected, only a short notice is shown and nothing is launched.
                if (selectedPids.size() == 0) {
                    T.showShort(this, "请先选择学生");
                } else {
                    // fastjson writes the set as a JSON array of strings, such as ["a","b"], in
                    // HashSet order rather than grid order. That text goes through
                    // trimFirstAndLastChar, and then every double quote is removed.
                    String newIds = StringUtils.trimFirstAndLastChar(JSON.toJSONString(selectedPids)).replace("\"", "");
                    Log.e("选中新标记", newIds);

                    if (StringUtils.isEmpty(liyoucode)) {
                        // No reason code has been chosen yet, so ReasonActivity is opened with the
                        // ids and the selection count as a string.
                        Intent intent = new Intent(this, ReasonActivity.class);
                        intent.putExtra("id", newIds);
                        intent.putExtra("reasontype", "student");
                        intent.putExtra("laiyuan", "StudentSelectActivity");
                        intent.putExtra("selectType", "duoxuan");
                        intent.putExtra("selectedNum",selectedPids.size()+"");
                        intent.putExtra("liyoucode", "");
                        startActivity(intent);
                    } else {
                        // A reason code was passed in, so the ids and count go to subscribers of
                        // "reasonfirst" and this screen closes.
                        EventBus.getDefault().post(new MessageEvent("reasonfirst",liyoucode,newIds,selectedPids.size() + ""));
                        //退出选择学生界面
                        finish();
                    }
                }
                break;
            case R.id.bt_select_all:
                // Full selection is judged by count: when the sizes are equal, every row is
                // cleared; otherwise every row is selected and its pid added. On an empty list
                // both sizes are 0, so the click only resets the label.
                if (selectedPids.size() == studentList.size()) {
                    //全选状态，点击变为取消全选,即全都置为未选中状态
                    for (StudentInfo.DataBean dataBean : studentList) {
                        dataBean.setSelected(false);
                        selectedPids.remove(dataBean.getPid());
                    }
                    adapter.notifyDataSetChanged();
                    btSelectAll.setText("全选");
                } else {
                    //变成全选
                    for (StudentInfo.DataBean dataBean : studentList) {
                        dataBean.setSelected(true);
                        selectedPids.add(dataBean.getPid());
                    }
                    adapter.notifyDataSetChanged();
                    btSelectAll.setText("取消全选");
                }
                // This runs after either branch so the count and colour match the new set.
                changeBottom();
                break;
        }
    }


    /**
     * For 3 selected students the button reads 评价学生( 3人 ). It is gray when the set is empty and
     * the primary colour otherwise.
     */
    private void changeBottom() {
        btBottom.setText("评价学生( " + selectedPids.size() + "人 )");
        if (selectedPids.size() == 0) {
            btBottom.setBackgroundColor(getResources().getColor(R.color.btn_gray_normal));
        } else {
            btBottom.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public void getStudents(String result) {
        // Only a pull-to-refresh reload has a spinner to stop; the first load from onCreate does
        // not.
        if (mSmartRefreshLayout.isRefreshing()) {
            //刷新停止
            mSmartRefreshLayout.finishRefresh();
        }
        StudentInfo bean = JSON.parseObject(result, new TypeReference<StudentInfo>() {
        });
        // Only ret "1" replaces the list. Any other result keeps the students already shown. The
        // new rows come unselected, so the selection starts again.
        if (bean.getRet().equals("1")) {
            studentList.clear();
            studentList.addAll(bean.getData());
            selectedPids.clear();
            adapter.notifyDataSetChanged();
            changeBottom();
            btSelectAll.setText("全选");
        }
    }


}
