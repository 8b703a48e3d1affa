package com.bj.buerteacher.thanks;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;

/**
 * The parents' thanks (opened from the home tab with classcode "no", that is all classes). The
 * app holds no thanks model, so the list stays empty.
 */
public class ThanksActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("感谢");
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
