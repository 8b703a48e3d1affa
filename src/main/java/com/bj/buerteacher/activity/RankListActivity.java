package com.bj.buerteacher.activity;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.CustomViewPager;

/**
 * Rankings by tab. The app holds no ranking model, so the pager stays empty.
 */
public class RankListActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;

    public RankListActivity() {
        super(R.layout.activity_rank_list, "排行榜");
    }
}
