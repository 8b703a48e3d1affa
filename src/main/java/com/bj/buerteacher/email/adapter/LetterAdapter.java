/*
 * Binds each letter row: name, date, class in brackets and the Base64-decoded title, a photo
 * loaded from a fixed base URL plus the item's img, and visibility or style switches driven by the
 * item's status strings, where "0" is one state and any other value the other. The public
 * longclick flag is read on every bind, so a caller sets it and then refreshes the adapter to show
 * or hide the selection layout on all rows.
 */
package com.bj.buerteacher.email.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.email.model.Letter;
import com.bj.buerteacher.utils.Base64Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LetterAdapter extends BaseQuickAdapter<Letter.DataBean.ListDataBean, BaseViewHolder> {

    /**
     * Shared by all rows, and only rows bound after it changes reflect the new value.
     */
    public Boolean longclick = false;

    public LetterAdapter(int layoutResId, @Nullable List<Letter.DataBean.ListDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Letter.DataBean.ListDataBean item) {

        helper.setText(R.id.tv_name,item.getJiazhang());
        helper.setText(R.id.tv_time,item.getDate());
        helper.setText(R.id.tv_grade,"( "+item.getClass_name()+" )");
        helper.setText(R.id.tv_title,Base64Util.decode(item.getTitle()));
        TextView tvName=helper.getView(R.id.tv_name);
        // A yidu status of "0" gives a bold name and a visible dot, and any other value gives
        // normal weight and no dot; both branches set the view because recycled rows keep the
        // previous item's state.
        if (item.getYidu_status().equals("0")){
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        SimpleDraweeView sv=helper.getView(R.id.sv_photo);
        sv.setImageURI("http://server.example/files/"+item.getImg());
        ImageView ivDian = helper.getView(R.id.iv_dian);
        if (item.getYidu_status().equals("0")){
            ivDian.setVisibility(View.VISIBLE);
        }else {
            ivDian.setVisibility(View.GONE);
        }
        RelativeLayout layout = helper.getView(R.id.layout_select);
        ImageView iv = helper.getView(R.id.iv_select);
        ImageView ivStar = helper.getView(R.id.iv_star);
        if (item.getStar_status().equals("0")){
            ivStar.setVisibility(View.GONE);
        }else {
            ivStar.setVisibility(View.VISIBLE);
        }
        TextView tvNews = helper.getView(R.id.tv_huifu_new);
        if (item.getX_newhuifu_status().equals("0")){
            tvNews.setVisibility(View.GONE);
        }else {
            tvNews.setVisibility(View.VISIBLE);
        }
        // The check icon follows each item's selected flag, green or gray, whether or not
        // longclick shows its layout.
        if (item.isSelected()) {
            iv.setImageResource(R.mipmap.ic_select_green);
        } else {
            iv.setImageResource(R.mipmap.ic_select_gray);
        }
        if (longclick){
            layout.setVisibility(View.VISIBLE);
        }else {
            layout.setVisibility(View.GONE);
        }

    }
}
