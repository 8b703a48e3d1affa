package com.bj.buerteacher.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;

/**
 * The thanks of one evaluation. The app holds no thanks model, so the list stays empty.
 */
public class ThanksDetailActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public ThanksDetailActivity() {
        super(R.layout.activity_thanks_detail, "感谢详情");
    }
}
