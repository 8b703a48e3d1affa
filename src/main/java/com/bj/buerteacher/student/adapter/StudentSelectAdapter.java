/*
 * Binds each student row into a pickable cell with a circular photo, the name, and a blue or gray
 * checkbox image chosen by the row's isSelected flag.
 */
package com.bj.buerteacher.student.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class StudentSelectAdapter extends BaseQuickAdapter<StudentInfo.DataBean,BaseViewHolder> {

    public StudentSelectAdapter(int layoutResId, @Nullable List<StudentInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo.DataBean item) {

        SimpleDraweeView svPhoto = helper.getView(R.id.sv_student_photo);
        // The photo is loaded the same way as in StudentAdapter: the image name after a fixed base
        // path, the placeholder until loaded, and a 1000 ms fade.
        Glide.with(mContext)
                .load("http://files.school.example/files/" + item.getImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.mipmap.ic_default_photo)
                .crossFade(1000)
                .into(svPhoto);

        helper.setText(R.id.tv_name,item.getName());
        ImageView ivCheckbox = helper.getView(R.id.iv_checkbox);

        // Both branches load an image so a recycled cell never keeps another row's checkbox; a
        // change to isSelected shows only once this row is bound again.
        if (item.isSelected()){
            Glide.with(mContext).load(R.mipmap.ic_checkbox_blue).centerCrop().into(ivCheckbox);
        }else {
            Glide.with(mContext).load(R.mipmap.ic_checkbox_gray).centerCrop().into(ivCheckbox);
        }

    }
}
