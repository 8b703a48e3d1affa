/*
 * On start the activity reads SchoolID and uId from preferences and asks only for the sort types.
 * getSortList fills the sort and grade lists, selects the first of each and requests the records.
 * Later loads go through the pull-to-refresh listener, which both dropdown picks trigger with
 * autoRefresh, and getRatingRecord replaces the rows and ends the refresh. Every records request
 * reads grade_code, sort_code and school_code. The list fields are the ones the adapters were
 * built on, so they are only changed in place with clear and addAll.
 */
package com.bj.buerteacher.rating;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.bj.buerteacher.rating.adapter.PopGradeAdapter;
import com.bj.buerteacher.rating.adapter.PopSortAdapter;
import com.bj.buerteacher.rating.adapter.RatingRecordAdapter;
import com.bj.buerteacher.rating.model.RatingRecord;
import com.bj.buerteacher.rating.model.Sort;
import com.bj.buerteacher.rating.presenter.RatingRecordPresenter;
import com.bj.buerteacher.rating.view.IViewRatingRecord;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.widget.PopupWindow;
import com.bj.buerteacher.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The submitted ratings of the grade and sort chosen in the two dropdowns, newest first. Tapping a
 * row opens or closes its per-reason scores; an open row's record button shows what was published
 * for that rating.
 */
public class RatingRecordActivity extends BaseActivity implements IViewRatingRecord {
    @BindView(R.id.header_img_back)
    ImageView headerImgBack;
    @BindView(R.id.header_ll_left)
    LinearLayout headerLlLeft;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.spinner1)
    LinearLayout spinner1;
    @BindView(R.id.spinner2)
    LinearLayout spinner2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    private Unbinder unbinder;

    private RatingRecordPresenter presenter;
    private RatingRecordAdapter adapter;
    /**
     * Passed to RatingRecordAdapter in initViews. Swapping in a new list object would leave the
     * adapter drawing the old one.
     */
    private List<RatingRecord.DataBean> recordList = new ArrayList<>();
    private List<Sort.DataBean> sortList = new ArrayList<>();
    /**
     * Holds a copy of one sort entry's grades, filled by addAll, so clearing it never empties that
     * entry's own grade list.
     */
    private List<Sort.DataBean.GradeBean> gradeList = new ArrayList<>();
    private PopGradeAdapter popGradeAdapter;
    private PopSortAdapter popSortAdapter;
    private PopupWindow mPopupWindow;
    private RecyclerView popRecyclerView;
    /**
     * grade_code and sort_code stay null until getSortList succeeds or a dropdown item is picked.
     * A refresh before that passes them on as null.
     */
    private String grade_code, sort_code, school_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_record);
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("评比记录");
        // Falls back to an empty string when no school is stored. Every records request sends this
        // one value.
        school_code = PreferencesUtils.getString(this, "SchoolID", "");
        presenter = new RatingRecordPresenter(this, this);
        initViews();
        initPopWindow();
        // The first records request waits for getSortList, because it needs the sort and grade
        // codes from this answer.
        presenter.getSortType(PreferencesUtils.getString(this, "uId", ""));
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new RatingRecordAdapter(R.layout.recycler_item_rating_record, recordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The open flag lives on the bean, so it survives redraws. A reload puts new beans
                // into recordList, so toggles are not carried over. notifyDataSetChanged then
                // redraws every row, not just the tapped one.
                RatingRecord.DataBean bean = recordList.get(position);
                bean.setOpen(!bean.isOpen());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RatingRecordActivity.this, ScoreRecordActivity.class);
                // laiyuan names this activity as the caller. ScoreRecordActivity loads the records
                // of the pingbiid taken from the tapped row.
                intent.putExtra("laiyuan", "RatingRecordActivity");
                intent.putExtra("pingbiid", recordList.get(position).getPingbiid());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled. Each answer replaces the whole list, so there is no
        // paging.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The codes are read when the refresh fires, so an autoRefresh after a dropdown
                // pick requests the newly chosen grade and sort.
                presenter.getRatingRecord(grade_code, sort_code, school_code);
            }
        });
    }

    /**
     * One popup serves both dropdowns; choosing a sort replaces the grades with that sort's own.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popwindow, null);
        // This list gets no adapter here. onClick sets the grade or sort adapter each time a
        // dropdown opens.
        popRecyclerView = view.findViewById(R.id.mRecyclerView);
        popRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        popGradeAdapter = new PopGradeAdapter(R.layout.recycler_item_popwindow, gradeList);
        popSortAdapter = new PopSortAdapter(R.layout.recycler_item_popwindow, sortList);
        popGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grade pick changes only grade_code and its label. sort_code stays, and
                // autoRefresh starts the refresh listener, which reloads with both codes.
                tvGrade.setText(gradeList.get(position).getGrade_name());
                grade_code = gradeList.get(position).getGrade();
                mPopupWindow.dismiss();
                mSmartRefreshLayout.autoRefresh();
            }
        });
        popSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSort.setText(sortList.get(position).getFenlei_name());
                sort_code = sortList.get(position).getFenlei_code();
                // Example: picking a sort whose grades are A and B fills gradeList with A and B,
                // selects A's code and label, and reloads. If the sort has no grades, the list
                // empties, but grade_code and the grade label keep the previous sort's values.
                gradeList.clear();
                gradeList.addAll(sortList.get(position).getGrade());
                popGradeAdapter.notifyDataSetChanged();
                if (gradeList.size() > 0) {
                    grade_code = gradeList.get(0).getGrade();
                    tvGrade.setText(gradeList.get(0).getGrade_name());
                }
                mPopupWindow.dismiss();
                mSmartRefreshLayout.autoRefresh();
            }
        });
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap on bottomView closes the popup without choosing anything, so no reload happens.
        view.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.header_ll_left, R.id.spinner1, R.id.spinner2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_ll_left:
                finish();
                break;
            case R.id.spinner1:
                // Both dropdowns share the one popup. Each swaps its own adapter into
                // popRecyclerView before showing the popup under its anchor, offset by 2 in y.
                popRecyclerView.setAdapter(popGradeAdapter);
                mPopupWindow.showAsDropDown(spinner1, 0, 2);
                break;
            case R.id.spinner2:
                popRecyclerView.setAdapter(popSortAdapter);
                mPopupWindow.showAsDropDown(spinner2, 0, 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Called after unbind. In BasePresenter, onDestory stops later answers from reaching their
        // callbacks, so no callback touches the unbound views.
        presenter.onDestory();
    }

    @Override
    public void getSortList(String result) {
        // The answer changes something only when ret is "1" and there is at least one sort entry.
        // Otherwise the screen stays as it was and no records request is made.
        Sort sort = JSON.parseObject(result, new TypeReference<Sort>() {
        });
        if (sort.getRet().equals("1") && sort.getData().size() > 0) {
            sortList.clear();
            sortList.addAll(sort.getData());
            popSortAdapter.notifyDataSetChanged();
            gradeList.clear();
            gradeList.addAll(sortList.get(0).getGrade());
            popGradeAdapter.notifyDataSetChanged();
            sort_code = sortList.get(0).getFenlei_code();
            grade_code = gradeList.get(0).getGrade();
            tvSort.setText(sortList.get(0).getFenlei_name());
            tvGrade.setText(gradeList.get(0).getGrade_name());
            // This first load is not started by the refresh layout, which is why getRatingRecord
            // checks isRefreshing before finishing.
            presenter.getRatingRecord(grade_code, sort_code, school_code);
        }
    }

    @Override
    public void getRatingRecord(String result) {
        // The refresh is finished before parsing, so the indicator stops on success and on failure
        // alike.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // Set on each answer rather than in initViews, so the empty placeholder appears only once
        // an answer has come back, not while the first load runs.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        RatingRecord ratingRecord = JSON.parseObject(result, new TypeReference<RatingRecord>() {
        });
        // Any other ret keeps the current rows untouched.
        if (ratingRecord.getRet().equals("1")) {
            recordList.clear();
            recordList.addAll(ratingRecord.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
