/*
 * Binds each reason item of a category into one grid cell. The item's image is loaded into the
 * sv_icon view with Glide, using a fixed base path followed by the item's image name and a
 * cross-fade. The reason text goes into tv_reasonName2. The layout given to the constructor must
 * contain both views.
 */
package com.bj.buerteacher.reason.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.reason.model.ReasonInfo;
import com.bj.buerteacher.widget.AutoScaleTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReasonAdapter2 extends BaseQuickAdapter<ReasonInfo.DataBean.DianzanBean.LiyouBean, BaseViewHolder> {
    public ReasonAdapter2(int layoutResId, @Nullable List<ReasonInfo.DataBean.DianzanBean.LiyouBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReasonInfo.DataBean.DianzanBean.LiyouBean item) {

        final SimpleDraweeView sv = helper.getView(R.id.sv_icon);
        // The image name from getImg is appended as it stands to the base path, with no separator
        // or escaping added here.
        Glide.with(mContext).load("http://files.example/files/" + item.getImg()).crossFade().into(sv);

        AutoScaleTextView tvReasonName = helper.getView(R.id.tv_reasonName2);
        tvReasonName.setText(item.getLiyou());
    }
}
