/*
 * Binds each class-evaluation record to one list row. It loads the post image and the teacher
 * avatar with Glide from a fixed files address, and fills the name, time and title text. The
 * delete button shows only when the record's delete status is "1". Clicks on that button go to the
 * adapter's child-click listener, so the screen that hosts the list handles deletion.
 */
package com.bj.buerteacher.evaluation.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.evaluation.model.EvaluationBanji;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class EvaluationBanjiAdapter extends BaseQuickAdapter<EvaluationBanji.DataBean, BaseViewHolder> {
    public EvaluationBanjiAdapter(int layoutResId, @Nullable List<EvaluationBanji.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBanji.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load("http://cs.example/files/" + item.getDongtai_pic()).into(ivIcon);

        SimpleDraweeView svTeacherImg = helper.getView(R.id.sv_img);
        // The avatar is cropped to a circle and shows the default photo while it loads. It then
        // fades in over 1000 ms.
        Glide.with(mContext).load("http://cs.example/files/" + item.getTeacher_pic()).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.mipmap.ic_default_photo).crossFade(1000).into(svTeacherImg);

        TextView tvTeacherName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvReason = helper.getView(R.id.tv_commend_reason);
        tvTeacherName.setText(item.getTeacher_name());
        tvTime.setText(item.getDongtai_time());
        tvReason.setText(item.getDongtai_title());

        helper.addOnClickListener(R.id.bt_delete);
        RelativeLayout btDelete = helper.getView(R.id.bt_delete);
        // getDel_status() must not be null, because equals is called on it. Any value other than
        // "1" hides the button with GONE, so it takes no space in the row.
        if (item.getDel_status().equals("1")) {
            btDelete.setVisibility(View.VISIBLE);
        } else {
            btDelete.setVisibility(View.GONE);
        }
    }
}
