/*
 * Shows a badge's holders screen from activity_badge_pro_detail. TitleBarActivity inflates it,
 * binds these views and sets the title, and this class loads nothing into them.
 */
package com.bj.buerteacher.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;

/**
 * A badge's holders. The app holds no badge model, so the list stays empty.
 */
public class BadgeProDetailActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The layout and title go up through the constructor because TitleBarActivity needs both
     * before its onCreate runs.
     */
    public BadgeProDetailActivity() {
        super(R.layout.activity_badge_pro_detail, "徽章详情");
    }
}
