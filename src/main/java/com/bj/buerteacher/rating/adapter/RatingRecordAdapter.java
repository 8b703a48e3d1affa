/*
 * Binds one past rating per row: the class image, a first line with the class name, category name
 * and score, and a second line with the teacher name and time. Open items show their reasons
 * read-only through a RatingRecordChildAdapter, together with the record link; closed items hide
 * both. The record link is exposed as a child click to whoever owns the adapter.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.rating.model.RatingRecord;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RatingRecordAdapter extends BaseQuickAdapter<RatingRecord.DataBean, BaseViewHolder> {

    public RatingRecordAdapter(int layoutResId, @Nullable List<RatingRecord.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RatingRecord.DataBean item) {
        SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
        Glide.with(mContext)
                .load("http://cdn.example/files/" + item.getClass_img())
                .crossFade()
                .into(svPhoto);

        // The three fields are joined with no separator, e.g. a class name, a category name and a
        // score of 8 become one string ending in 8分.
        String topContent = item.getClass_name() + item.getFenlei_name() + item.getScore() + "分";  //第一行
        String bottomContent = item.getTeacher_name() + "  " + item.getTime();    //第二行
        helper.setText(R.id.tv_top, topContent);
        helper.setText(R.id.tv_bottom, bottomContent);

        final ImageView ivArrow = helper.getView(R.id.iv_arrow);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final TextView tvRecord = helper.getView(R.id.tv_record);


        //若展开状态
        if (item.isOpen()) {
            ivArrow.setImageResource(R.mipmap.ic_rating_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            tvRecord.setVisibility(View.VISIBLE);
            final RatingRecordChildAdapter adapter = new RatingRecordChildAdapter(R.layout.recycler_item_rating_child, item.getLiyou());
            recyclerView.setAdapter(adapter);
        } else {
            ivArrow.setImageResource(R.mipmap.ic_rating_arrow_down);
            recyclerView.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
        }
        // Registered on every bind, even while the link is hidden, so the link responds once the
        // row opens.
        helper.addOnClickListener(R.id.tv_record);
    }
}
