/*
 * Shows one letter and its replies, and posts the teacher's reply to it. onCreate reads the
 * signed-in uid from preferences and the letter id from the intent, then asks ReplyPresenter for
 * the detail. The presenter passes the raw answer to getEmailReply, which fills the header, title,
 * body and reply list. clickSend posts a non-empty reply, and sendReply on success clears the box
 * and asks for the detail again, so the new reply appears through the same path.
 */
package com.bj.buerteacher.email;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;
import com.bj.buerteacher.email.adapter.ReplyAdapter;
import com.bj.buerteacher.email.model.Letter;
import com.bj.buerteacher.email.presenter.ReplyPresenter;
import com.bj.buerteacher.email.view.IViewReply;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.utils.Base64Util;
import com.bj.buerteacher.utils.PreferencesUtils;
import com.bj.buerteacher.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * One letter (named by the id extra) with its replies, and the teacher's reply box.
 */
public class EmailReplyActivity extends BaseActivity implements IViewReply {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_reply)
    EditText etReply;
    private Unbinder unbinder;

    private ReplyPresenter presenter;
    private ReplyAdapter adapter;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled in place,
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<Letter.DataBean.ListDataBean.HuifuBean> replyList = new ArrayList<>();
    /**
     * Both are read once in onCreate; if the uId preference is absent, an empty uid is sent.
     */
    private String userPhoneNumber, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_reply);
        // Binding must come before any use of the views below.
        unbinder = ButterKnife.bind(this);
        userPhoneNumber = PreferencesUtils.getString(this, "uId", "");
        id = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReplyAdapter(R.layout.recycler_item_reply, replyList);
        mRecyclerView.setAdapter(adapter);
        presenter = new ReplyPresenter(this, this);
        presenter.getEmailReply(userPhoneNumber, id);
    }

    @OnClick(R.id.header_ll_left)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void clickSend() {
        String content = etReply.getText().toString().trim();
        // The text is trimmed first, so a reply of only spaces counts as empty and is not sent.
        if (content.length() == 0) {
            T.showShort(this, "请输入回复内容");
        } else {
            presenter.sendReply(userPhoneNumber, id, content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void getEmailReply(String result) {
        Letter letter = JSON.parseObject(result, new TypeReference<Letter>() {
        });
        // Only the first entry of list_data is shown; a ret other than "1" or an empty list leaves
        // the screen as it was.
        if (letter.getRet().equals("1") && letter.getData().getList_data().size() > 0) {
            Letter.DataBean.ListDataBean item = letter.getData().getList_data().get(0);
            headerTvTitle.setText(item.getJiazhang());
            tvTitle.setText(Base64Util.decode(item.getTitle()));
            tvContent.setText(Base64Util.decode(item.getContent()));
            replyList.clear();
            replyList.addAll(item.getHuifu());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendReply(String result) {
        // A failed answer does nothing, so the typed text stays in the box for another try.
        if (JSON.parseObject(result, BaseDataInfo.class).getRet().equals("1")) {
            etReply.setText("");
            T.showShort(this, "回复成功");
            presenter.getEmailReply(userPhoneNumber, id);
        }
    }
}
