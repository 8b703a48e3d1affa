/*
 * Shows a class's badge screen from activity_badge_detail under its title. TitleBarActivity's
 * onCreate inflates the layout and binds the tab bar, tag flow, pull-to-refresh list and the empty
 * and data containers. Nothing loads data into them here.
 */
package com.bj.buerteacher.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;

/**
 * A class's badges (opened with its ClassID). The app holds no badge model, so the empty view shows.
 */
public class BadgeDetailActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The empty and data containers are both bound, but nothing in this class switches between
     * them.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_data)
    LinearLayout layoutData;

    public BadgeDetailActivity() {
        super(R.layout.activity_badge_detail, "班级徽章");
    }
}
