/*
 * Lets the teacher write and publish a rating record. The publish button sends the stored uId, the
 * rating fields read from the intent at the moment of the tap and the typed text through
 * PublishPresenter, and getPublishResult acts only on ret "1".
 */
package com.bj.buerteacher.countryside.topic;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.countryside.topic.presenter.PublishPresenter;
import com.bj.buerteacher.countryside.topic.view.IViewPublish;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a record of the rating named by the pingbiid extra (with its grade, fenlei_code and
 * class_code). On success the rating list reloads ("publishScoreSuccess") and this screen closes.
 */
public class PublishActivity extends BaseActivity implements IViewPublish {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    private Unbinder unbinder;
    private PublishPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        unbinder = ButterKnife.bind(this);
        headerTvTitle.setText("发布评比记录");
        // Built once here and reused for every tap of publish.
        presenter = new PublishPresenter(this, this);
    }

    @OnClick({R.id.header_ll_left})
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_publish)
    public void clickPublish() {
        // The extras are read on each tap, not stored, and getStringExtra gives null for any that
        // is missing. The text goes as typed, empty included, since nothing checks it here.
        presenter.publish(PreferencesUtils.getString(this, "uId", ""), getIntent().getStringExtra("pingbiid"),
                getIntent().getStringExtra("grade"), getIntent().getStringExtra("fenlei_code"),
                getIntent().getStringExtra("class_code"), etContent.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void getPublishResult(String result) {
        // Any ret other than "1" leaves the screen open with the text kept, so the teacher can tap
        // publish again.
        if (JSON.parseObject(result, BaseDataInfo.class).getRet().equals("1")) {
            T.showShort(this, "发布成功");
            EventBus.getDefault().post(new MessageEvent("publishScoreSuccess"));
            finish();
        }
    }
}
