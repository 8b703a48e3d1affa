/*
 * Lists a class's dynamics: onCreate sets up the list and pull-to-refresh, then asks
 * BanjiPresenter for the classcode from the intent. Each answer, whether from the first load or a
 * refresh, comes back through getDynamicList, which ends the refresh animation and replaces the
 * shown rows. The adapter holds dynamicList itself, so the list is changed in place and the
 * adapter notified rather than given a new list.
 */
package com.bj.buerteacher.banji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bj.buerteacher.activity.StudentDetailActivity;
import com.bj.buerteacher.banji.adapter.DynamicAdapter;
import com.bj.buerteacher.banji.model.Dynamic;
import com.bj.buerteacher.banji.presenter.BanjiPresenter;
import com.bj.buerteacher.banji.view.IViewBanji;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamics of the class named by the classcode extra: its students' commendations and badges.
 */
public class BanjiDetailActivity extends BaseActivity implements IViewBanji {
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

    private BanjiPresenter presenter;
    private String classcode;
    private DynamicAdapter adapter;
    /**
     * Shared with the adapter and the click listener, so an adapter position indexes into it
     * directly.
     */
    private List<Dynamic.DataBean> dynamicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banji_detail);
        unbinder = ButterKnife.bind(this);
        classcode = getIntent().getStringExtra("classcode");
        headerTvTitle.setText("班级动态");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicAdapter(R.layout.recycler_item_dynamic, dynamicList);
        // The student photo opens that student's page.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BanjiDetailActivity.this, StudentDetailActivity.class);
                // The tapped row's student_pid becomes the StudID extra that StudentDetailActivity
                // loads.
                intent.putExtra("StudID", dynamicList.get(position).getStudent_pid());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Only pull-down refresh is used; the request sends no page, so there is nothing more to
        // load.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // presenter is assigned below, after this listener is set. That works because the
                // listener only reads it when the user pulls, after onCreate has finished.
                presenter.getDynamicList(classcode);
            }
        });

        presenter = new BanjiPresenter(this, this);
        presenter.getDynamicList(classcode);
    }

    @OnClick(R.id.header_ll_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void getDynamicList(String result) {
        // Ends the pull animation only when this answer came from a pull; the first load has none
        // to end.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // Set on the first answer rather than in onCreate, so the empty view does not show while
        // the first load is still running.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        Dynamic dynamic = JSON.parseObject(result, new TypeReference<Dynamic>() {
        });
        // With ret other than "1", the old rows stay. With "1", the rows are replaced wholesale,
        // so a refresh never duplicates entries.
        if (dynamic.getRet().equals("1")) {
            dynamicList.clear();
            dynamicList.addAll(dynamic.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
