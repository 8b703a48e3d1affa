/*
 * Shows one class's students in a four-column pull-to-refresh grid and opens the detail screen for
 * a tapped student. The class code comes from the host activity's intent; StudentPresenter fetches
 * the list and hands the raw JSON back to getStudents, which refills the studentList that
 * StudentAdapter draws. The same load runs when the view is created, on a pull-to-refresh, and
 * when a "commentsuccess" event arrives on the bus. The views, the bus registration and the
 * presenter live from onCreateView to onDestroyView.
 */
package com.bj.buerteacher.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.R;
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.student.adapter.StudentAdapter;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bj.buerteacher.student.presenter.StudentPresenter;
import com.bj.buerteacher.student.view.IViewStudent;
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

public class StudentFragment2 extends Fragment implements IViewStudent {

    private StudentPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StudentAdapter adapter;
    /**
     * The adapter is built on this list, and it is only cleared and refilled, never reassigned, so
     * the grid and the click handler see the same rows.
     */
    private List<StudentInfo.DataBean> studentList = new ArrayList<>();

    private String classcode;
    private String ordertype;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student,container,false);
        unbinder = ButterKnife.bind(this,view);
        // This registration and the presenter end in onDestroyView, so no event or answer reaches
        // the unbound views, and a new view registers again.
        EventBus.getDefault().register(this);
        // Both extras come from the host activity's intent, not from fragment arguments.
        classcode = getActivity().getIntent().getStringExtra("classcode");
        ordertype = getActivity().getIntent().getStringExtra("ordertype");
        presenter = new StudentPresenter(getActivity(),this);
        // The second argument is "qt" here and in both reloads below, so every reload asks for the
        // same list as the first load.
        presenter.getStudentList(classcode,"qt");
        // This runs after binding and after the presenter exists, because it uses the bound views
        // and its refresh listener calls the presenter.
        initViews();
        return view;
    }

    private void initViews() {
        mRecyclerView.setHasFixedSize(true); // 使RecyclerView保持固定的大小
        // Four cells per row, so 10 students fill rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        adapter = new StudentAdapter(R.layout.recycler_item_student_new,studentList);

        //设置RecyclerView点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes studentList directly, and only the student ID is taken from
                // the row; the other keys go out empty.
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
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner keeps turning until getStudents sees isRefreshing and finishes it.
                presenter.getStudentList(classcode,"qt");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //更新评语信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent message){
        // Any other message text is ignored.
        if (message.getMessage().equals("commentsuccess")){
            presenter.getStudentList(classcode,"qt");
        }
    }

    @Override
    public void getStudents(String result) {
        // The first load and the event reloads do not start the spinner, so this stops only one
        // that a pull started.
        if (mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        // It is set on every answer, and the adapter shows this layout while studentList is empty.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        StudentInfo studentInfo = JSON.parseObject(result,new TypeReference<StudentInfo>(){});
        // Only ret "1" replaces the rows; for any other value the grid keeps what it showed
        // before, such as the earlier list after a failed refresh.
        if (studentInfo.getRet().equals("1")){
            studentList.clear();
            studentList.addAll(studentInfo.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
