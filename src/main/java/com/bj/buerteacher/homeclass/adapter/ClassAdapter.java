/*
 * Fills each row of a class list from a ClassInfo.DataBean: it loads the class picture with Glide,
 * sets the name, score, badge, fengmi and pingjia counts, and marks several child views as
 * clickable.
 */
package com.bj.buerteacher.homeclass.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.homeclass.model.ClassInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassInfo.DataBean, BaseViewHolder> {
    public ClassAdapter(int layoutResId, @Nullable List<ClassInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfo.DataBean item) {
        SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
        // The image address is a fixed base path followed by getClasspic(), loaded with a
        // cross-fade.
        Glide.with(mContext)
                .load("http://server.example/files/" + item.getClasspic())
                .crossFade()
                .into(svPhoto);
        helper.setText(R.id.tv_classname, item.getName());
        helper.setText(R.id.tv_score, item.getZongfen());
        helper.setText(R.id.tv_badgeNum, item.getBadge());
        helper.setText(R.id.tv_fengmiNum, item.getFengmi());
        helper.setText(R.id.tv_pingjiaNum, item.getStudent_pingjia());
        // These ids only register the children for taps. The owner's item-child click listener
        // receives them and must branch on the view id to decide what each one does.
        helper.addOnClickListener(R.id.layout_comment_class);
        helper.addOnClickListener(R.id.layout_comment_student);
        helper.addOnClickListener(R.id.sv_photo);
        helper.addOnClickListener(R.id.tv_classname);
        helper.addOnClickListener(R.id.layout_badge);
        helper.addOnClickListener(R.id.layout_fengmi);
        helper.addOnClickListener(R.id.layout_pingjia);
    }
}
