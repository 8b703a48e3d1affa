/*
 * Lists the parents' letters for the stored uId and lets the teacher star or delete several at
 * once. A normal tap opens EmailReplyActivity with the letter id. While the adapter's longclick
 * flag is on, a tap toggles the letter's selected mark instead, and showSelection turns that mode
 * on or off together with the edit bar. The list loads in onResume and on pull, and after a
 * successful star or delete, changed ends selecting and loads again; every answer replaces
 * letterList in place.
 */
package com.bj.buerteacher.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.bj.buerteacher.email.adapter.LetterAdapter;
import com.bj.buerteacher.email.model.Letter;
import com.bj.buerteacher.email.presenter.EmailPresenter;
import com.bj.buerteacher.email.view.IViewEmail;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.T;
import com.bj.buerteacher.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The parents' letters. A tap opens a letter to reply; a long tap starts selecting, and the
 * selected letters can then be starred or deleted.
 */
public class EmailActivity extends BaseActivity implements IViewEmail {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    private Unbinder unbinder;

    private EmailPresenter presenter;
    private LetterAdapter adapter;
    /**
     * The adapter shows this same list, so rows are replaced in place and the adapter notified;
     * the selection marks live on these beans.
     */
    private List<Letter.DataBean.ListDataBean> letterList = new ArrayList<>();
    /**
     * Read once from the uId preference in onCreate and sent with every request.
     */
    private String userPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("家长来信");
        userPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        presenter = new EmailPresenter(this, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new LetterAdapter(R.layout.recycler_item_letter, letterList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Letter.DataBean.ListDataBean letter = letterList.get(position);
                // In selecting mode a tap only flips the mark and redraws; no screen opens.
                if (adapter.longclick) {
                    letter.setSelected(!letter.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(EmailActivity.this, EmailReplyActivity.class);
                    intent.putExtra("id", letter.getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A long tap marks its row before selecting starts, so that row is already
                // counted. Returning true keeps the press from also firing as a click.
                letterList.get(position).setSelected(true);
                showSelection(true);
                return true;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getEmailList(userPhoneNumber);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a letter read on the reply screen shows as read.
        presenter.getEmailList(userPhoneNumber);
    }

    private void showSelection(boolean show) {
        // Turning selecting off also clears every mark, so the next long tap starts from that one
        // row; turning it on keeps the existing marks.
        if (!show) {
            for (Letter.DataBean.ListDataBean letter : letterList) {
                letter.setSelected(false);
            }
        }
        adapter.longclick = show;
        layoutEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        // A full redraw, since the mode change affects every row.
        adapter.notifyDataSetChanged();
    }

    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (Letter.DataBean.ListDataBean letter : letterList) {
            if (letter.isSelected()) {
                // Ids are joined by commas with none in front, so selected letters 4 and 9 give
                // "4,9". With nothing selected the result is empty.
                ids.append(ids.length() > 0 ? "," : "").append(letter.getId());
            }
        }
        return ids.toString();
    }

    @OnClick({R.id.header_ll_left, R.id.tv_star, R.id.tv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_ll_left:
                finish();
                break;
            case R.id.tv_cancel:
                showSelection(false);
                break;
            // The default branch covers tv_star and tv_delete, which both need a selection; an
            // empty id string shows the hint and sends nothing.
            default:
                String ids = selectedIds();
                if (ids.length() == 0) {
                    T.showShort(this, "请先选择来信");
                } else if (view.getId() == R.id.tv_star) {
                    presenter.xingbiao(userPhoneNumber, ids);
                } else {
                    presenter.delete(userPhoneNumber, ids);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void getEmailList(String result) {
        // Only a pull needs its animation ended; loads from onResume or after a change have none.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // Set on the answer rather than in onCreate, so the empty view does not show before the
        // first load returns.
        adapter.setEmptyView(R.layout.recycler_item_tianyuan_empty, mRecyclerView);
        Letter letter = JSON.parseObject(result, new TypeReference<Letter>() {
        });
        // The rows are swapped for the newly parsed beans, so marks set on the old beans are gone
        // with them. With ret other than "1", the shown rows stay.
        if (letter.getRet().equals("1")) {
            letterList.clear();
            letterList.addAll(letter.getData().getList_data());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void xingbiao(String result) {
        changed(result);
    }

    @Override
    public void delete(String result) {
        changed(result);
    }

    /**
     * After a star or a delete, selecting ends and the list reloads.
     */
    private void changed(String result) {
        // On a failed star or delete, selecting stays on with the marks kept, so the action can be
        // tried again.
        if (JSON.parseObject(result, BaseDataInfo.class).getRet().equals("1")) {
            showSelection(false);
            presenter.getEmailList(userPhoneNumber);
        }
    }
}
