/*
 * Fills each row of the class dynamics list from one Dynamic.DataBean. It loads the row's pictures
 * by appending file names from the item to a fixed image base address. It fills the name, time and
 * text fields, and shows the thanks label only for a status of "1". A type check then shows either
 * the commendation section or the badge section, never both. Taps on the student photo are
 * reported through the adapter's child-click listener.
 */
package com.bj.buerteacher.banji.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.banji.model.Dynamic;
import com.bj.buerteacher.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 动态adapter
 *
 */

public class DynamicAdapter extends BaseQuickAdapter<Dynamic.DataBean,BaseViewHolder> {


    public DynamicAdapter(int layoutResId, @Nullable List<Dynamic.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic.DataBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load("http://img.example/files/"+item.getDongtai_pic()).into(iv_icon);
        SimpleDraweeView sv_img = helper.getView(R.id.sv_img);
        SimpleDraweeView svBadge = helper.getView(R.id.sv_badge);
        // Lets the adapter's item-child click listener receive taps on the student photo.
        helper.addOnClickListener(R.id.sv_img);
        LinearLayout layout_commend = helper.getView(R.id.layout_commend);
        LinearLayout layout_badge = helper.getView(R.id.layout_badge);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvThanks = helper.getView(R.id.tv_thanks);
        TextView tvCommendReason = helper.getView(R.id.tv_commend_reason);
        TextView tvBadgeName = helper.getView(R.id.tv_badge_name);
        TextView tvBadgeDescribe = helper.getView(R.id.tv_badge_describe);
        sv_img.setImageURI("http://img.example/files/"+item.getStudent_pic());
        svBadge.setImageURI("http://img.example/files/"+item.getDongtai_pic());
        tvName.setText(item.getStudent_name());
        tvTime.setText(item.getDongtai_time());
        tvBadgeName.setText(item.getDongtai_title());
        // Both the badge name and the commendation reason take the title. Only one of their
        // sections stays visible once the type check below has run.
        tvCommendReason.setText(item.getDongtai_title());
        tvBadgeDescribe.setText(item.getHuizhang_shuoming());
        // Supplies the label text. Visibility is decided again by the check below, so a status of
        // "2" leaves the label gone, with no text set in this pass.
        if ("1".equals(item.getDongtai_ganxiestatus())){
            tvThanks.setVisibility(View.VISIBLE);
            tvThanks.setText("已感谢老师");
        }
        // The thanks label shows only when the status is "1".
        if (StringUtils.isEmpty(item.getDongtai_ganxiestatus()) || !item.getDongtai_ganxiestatus().equals("1")){
            tvThanks.setVisibility(View.GONE);
        }else {
            tvThanks.setVisibility(View.VISIBLE);
        }
        // A type of "z1" shows the commendation section, and any other value shows the badge
        // section. equals is called on the type itself, so the item's type must not be null.
        if (item.getDongtai_type().equals("z1")){
            layout_commend.setVisibility(View.VISIBLE);
            layout_badge.setVisibility(View.GONE);

        }else {
            layout_badge.setVisibility(View.VISIBLE);
            layout_commend.setVisibility(View.GONE);
        }
    }


}
