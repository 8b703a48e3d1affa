/*
 * Binds each reply of a letter to one row of the given layout: the name and date go in as sent,
 * and the content is Base64-decoded before display.
 */
package com.bj.buerteacher.email.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.email.model.Letter;
import com.bj.buerteacher.utils.Base64Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The replies to a letter; their contents arrive Base64-encoded.
 */
public class ReplyAdapter extends BaseQuickAdapter<Letter.DataBean.ListDataBean.HuifuBean, BaseViewHolder> {

    /**
     * The list is the activity's own, so refilling it and calling notifyDataSetChanged updates the
     * rows.
     */
    public ReplyAdapter(int layoutResId, @Nullable List<Letter.DataBean.ListDataBean.HuifuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Letter.DataBean.ListDataBean.HuifuBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_content, Base64Util.decode(item.getContent()));
    }
}
