package com.bj.buerteacher.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bj.buerteacher.R;

/**
 * Answers to common questions, a page of the school server.
 */
public class LoginHelpActivity extends WebPageActivity {
    @BindView(R.id.header_img_back)
    ImageView ivBack;

    public LoginHelpActivity() {
        super("常见问题", "help.html");
    }
}
