/*
 * Shows the parents' thanks screen and, on each creation, reports the thanks as read for the
 * stored uId.
 */
package com.bj.buerteacher.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.thanks.presenter.ThanksPresenter;
import com.bj.buerteacher.utils.PreferencesUtils;

/**
 * Parents' thanks to the teacher. Opening it tells the server they were seen, which clears the home dot.
 */
public class ThanksNotifiActivity extends TitleBarActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;
    @BindView(R.id.mXRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public ThanksNotifiActivity() {
        super(R.layout.activity_thanks_notifi, "感谢通知");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call inflates and binds first. The read call then goes out on every onCreate,
        // including a recreate after rotation, through a new presenter that is not kept.
        super.onCreate(savedInstanceState);
        new ThanksPresenter(this).readNotification(PreferencesUtils.getString(this, "uId", ""));
    }
}
