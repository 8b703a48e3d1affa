/*
 * Binds each student-evaluation record to one list row. It loads the post image and the student
 * avatar with Glide from a fixed files address, and fills the name, time and title text. The
 * delete button shows only when the delete status is "1", and the thanks label only when the
 * thanks status is "1". Clicks on the delete button and on the avatar both go to the adapter's
 * child-click listener.
 */
package com.bj.buerteacher.evaluation.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.evaluation.model.EvaluationStudent;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class EvaluationStudentAdapter extends BaseQuickAdapter<EvaluationStudent.DataBean, BaseViewHolder> {
    public EvaluationStudentAdapter(int layoutResId, @Nullable List<EvaluationStudent.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationStudent.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load("http://cs.example/files/" + item.getDongtai_pic()).into(ivIcon);

        SimpleDraweeView svStudentImg = helper.getView(R.id.sv_img);
        // The avatar is cropped to a circle, shows a placeholder while loading and fades in over
        // 1000 ms.
        Glide.with(mContext).load("http://cs.example/files/" + item.getStudent_pic()).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.mipmap.ic_default_photo).crossFade(1000).into(svStudentImg);

        TextView tvStudentName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvReason = helper.getView(R.id.tv_commend_reason);
        tvStudentName.setText(item.getStudent_name());
        tvTime.setText(item.getDongtai_time());
        tvReason.setText(item.getDongtai_title());

        helper.addOnClickListener(R.id.bt_delete);
        // The avatar is registered as clickable too, so the host can tell avatar taps from delete
        // taps by view id.
        helper.addOnClickListener(R.id.sv_img);
        RelativeLayout btDelete = helper.getView(R.id.bt_delete);
        if (item.getDel_status().equals("1")) {
            btDelete.setVisibility(View.VISIBLE);
        } else {
            btDelete.setVisibility(View.GONE);
        }

        TextView tvThanks = helper.getView(R.id.tv_thanks);
        // getDongtai_ganxiestatus() must not be null. For example, "0" or "2" both hide the thanks
        // label.
        if (item.getDongtai_ganxiestatus().equals("1")) {
            tvThanks.setVisibility(View.VISIBLE);
        } else {
            tvThanks.setVisibility(View.GONE);
        }
    }
}
