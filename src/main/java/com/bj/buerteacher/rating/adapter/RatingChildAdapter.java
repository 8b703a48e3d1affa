/*
 * Binds one scoring reason per row: its image from a fixed base URL, the reason name and the
 * current edited score, with plus and minus registered as child clicks. The adapter does no
 * scoring itself; the listener that RatingAdapter sets reads tv_score and updates new_score.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.rating.model.Rating;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RatingChildAdapter extends BaseQuickAdapter<Rating.DataBean.LiyouBean, BaseViewHolder> {
    public RatingChildAdapter(int layoutResId, @Nullable List<Rating.DataBean.LiyouBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rating.DataBean.LiyouBean item) {
        final SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
        Glide.with(mContext)
                .load("http://cdn.example/files/" + item.getLiyou_img())
                .crossFade()
                .into(svPhoto);
        helper.setText(R.id.tv_reasonName, item.getLiyou_name());

        TextView tvScore = helper.getView(R.id.tv_score);
        // Shows new_score, the edited score, so a rebound row keeps the edit.
        tvScore.setText(item.getNew_score() + "");

        // Registering both ids lets the parent's item child click listener receive these clicks
        // along with the row position.
        helper.addOnClickListener(R.id.iv_jia);
        helper.addOnClickListener(R.id.iv_jian);

    }
}
