/*
 * Loads the records for pingbiid on creation and on every pull-to-refresh, and each answer
 * replaces the whole list. A tap opens a confirm dialog. Confirming sends a delete with the stored
 * uId and that record's id. getDeleteResult then shows a toast, posts a MessageEvent on the
 * default EventBus and reloads the list.
 */
package com.bj.buerteacher.rating;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.rating.adapter.ScoreRecordAdapter;
import com.bj.buerteacher.rating.model.ScoreRecord;
import com.bj.buerteacher.rating.presenter.ScoreRecordPresenter;
import com.bj.buerteacher.rating.view.IViewScoreRecord;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.T;
import com.bj.buerteacher.widget.CustomPopDialog;
import com.bj.buerteacher.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The records published for the rating named by the pingbiid extra. Tapping a record offers to
 * delete it; after a delete the rating list reloads ("classPingbiRefresh").
 */
public class ScoreRecordActivity extends BaseActivity implements IViewScoreRecord {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Unbinder unbinder;

    private ScoreRecordPresenter presenter;
    private ScoreRecordAdapter adapter;
    private List<ScoreRecord.DataBean> recordList = new ArrayList<>();
    private String pingbiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_record);
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("发布记录");
        // getStringExtra returns null when the extra is absent. Every load and reload sends this
        // same value.
        pingbiid = getIntent().getStringExtra("pingbiid");
        presenter = new ScoreRecordPresenter(this, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new ScoreRecordAdapter(R.layout.recycler_item_score_record, recordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up at tap time and captured by the dialog. The record deleted
                // is therefore the one tapped, even if the list reloads while the dialog is open.
                showDeleteDialog(recordList.get(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled, so one answer holds all records.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getScoreRecord(pingbiid);
            }
        });
        // This is the first load. Later ones come from the refresh listener and from
        // getDeleteResult.
        presenter.getScoreRecord(pingbiid);
    }

    private void showDeleteDialog(final ScoreRecord.DataBean bean) {
        final CustomPopDialog dialog = new CustomPopDialog.Builder(this).create(R.layout.dialog_publish_cancel, 0.7);
        ((TextView) dialog.findViewById(R.id.title_text)).setText("确认要删除这条记录吗？");
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request goes out. The answer arrives later in
                // getDeleteResult.
                dialog.dismiss();
                // uId falls back to an empty string when none is stored.
                presenter.delete(PreferencesUtils.getString(ScoreRecordActivity.this, "uId", ""), bean.getId());
            }
        });
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Comes after unbind. In BasePresenter, onDestory drops any answer that arrives later.
        presenter.onDestory();
    }

    @Override
    public void getScoreRecord(String result) {
        // Only a pull-to-refresh sets the layout refreshing. The first load and the reload after a
        // delete do not, hence the check.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // Set on each answer, so the empty placeholder appears only after the first answer, not
        // during loading.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        ScoreRecord scoreRecord = JSON.parseObject(result, new TypeReference<ScoreRecord>() {
        });
        // With any ret other than "1", the old rows stay.
        if (scoreRecord.getRet().equals("1")) {
            recordList.clear();
            recordList.addAll(scoreRecord.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDeleteResult(String result) {
        // Only ret is read, by parsing the answer as a plain BaseDataInfo. On any other value
        // nothing is shown, no event is posted and the list is not reloaded.
        if (JSON.parseObject(result, BaseDataInfo.class).getRet().equals("1")) {
            T.showShort(this, "删除成功");
            // Any subscriber on the default EventBus receives this event, and this screen's own
            // reload follows right after.
            EventBus.getDefault().post(new MessageEvent("classPingbiRefresh"));
            presenter.getScoreRecord(pingbiid);
        }
    }
}
