package com.bj.buerteacher.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bj.buerteacher.BaseActivity;

/**
 * A screen with the title bar: the subclass names its layout and title, and its committed binding
 * sets tvTitle and calls actionBackClick or clickBack, which both close the screen.
 */
public abstract class TitleBarActivity extends BaseActivity {
    TextView tvTitle;
    private final int layoutResId;
    private final String title;
    private Unbinder unbinder;

    protected TitleBarActivity(int layoutResId, String title) {
        this.layoutResId = layoutResId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(title);
    }

    public void actionBackClick() {
        finish();
    }

    public void clickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
