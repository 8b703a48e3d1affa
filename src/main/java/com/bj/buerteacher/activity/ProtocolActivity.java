package com.bj.buerteacher.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bj.buerteacher.R;

/**
 * The user agreement, a page of the school server.
 */
public class ProtocolActivity extends WebPageActivity {
    @BindView(R.id.header_img_back)
    ImageView imgBack;

    public ProtocolActivity() {
        super("用户协议", "protocol.html");
    }
}
