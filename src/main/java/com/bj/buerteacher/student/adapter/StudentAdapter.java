/*
 * Binds each student row into a grid cell by showing a circular photo loaded by the row's image
 * name, the name, and the score on a red or green background.
 */
package com.bj.buerteacher.student.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.student.model.StudentInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class StudentAdapter extends BaseQuickAdapter<StudentInfo.DataBean,BaseViewHolder> {

    public StudentAdapter(int layoutResId, @Nullable List<StudentInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo.DataBean item) {

        SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
        // The image name is appended to a fixed base path, the placeholder shows until the load
        // ends, and the cropped picture fades in over 1000 ms.
        Glide.with(mContext)
                .load("http://files.school.example/files/" + item.getImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.mipmap.ic_default_photo)
                .crossFade(1000)
                .into(svPhoto);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_score,item.getScore());

        TextView tvScore = helper.getView(R.id.tv_score);
        // Any score text containing a minus sign gets the red shape and all others get green, so
        // "-2" is red while "3" or "0" is green; cells are recycled, so both branches must set it.
        if (item.getScore().contains("-")){
            tvScore.setBackgroundResource(R.drawable.shape_corner_red);
        }else {
            tvScore.setBackgroundResource(R.drawable.shape_corner_green);
        }

    }
}
