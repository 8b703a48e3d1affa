package com.bj.buerteacher.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;

/**
 * A commendation's students. The app holds no model for them, so the list stays empty.
 */
public class CommendDetailActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mTagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public CommendDetailActivity() {
        super(R.layout.activity_commend_detail, "表扬详情");
    }
}
