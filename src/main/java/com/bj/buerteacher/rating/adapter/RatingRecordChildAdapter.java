/*
 * Shows a past rating's reasons read-only in the same row layout as the editable list: the image,
 * the reason name and the recorded liyou_score, with plus and minus hidden.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;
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

public class RatingRecordChildAdapter extends BaseQuickAdapter<RatingRecord.DataBean.LiyouBean, BaseViewHolder> {
    public RatingRecordChildAdapter(int layoutResId, @Nullable List<RatingRecord.DataBean.LiyouBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingRecord.DataBean.LiyouBean item) {
        final SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
        Glide.with(mContext)
                .load("http://cdn.example/files/" + item.getLiyou_img())
                .crossFade()
                .into(svPhoto);
        helper.setText(R.id.tv_reasonName, item.getLiyou_name());

        ImageView ivJia = helper.getView(R.id.iv_jia);
        ImageView ivJian = helper.getView(R.id.iv_jian);
        // INVISIBLE rather than GONE keeps the buttons' space, so the score column lines up with
        // the editable rows that share this layout; no click listeners are added here.
        ivJia.setVisibility(View.INVISIBLE);
        ivJian.setVisibility(View.INVISIBLE);
        TextView tvScore = helper.getView(R.id.tv_score);
        tvScore.setText(item.getLiyou_score());
    }
}
