/*
 * Renders evaluation-reason tags as name plus count, for example "Helpful 3". The tag is styled as
 * checked or normal from the item's selected flag.
 */
package com.bj.buerteacher.evaluation.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.evaluation.model.EvaluationType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<EvaluationType.DataBean,BaseViewHolder> {

    public TypeAdapter(int layoutResId, @Nullable List<EvaluationType.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationType.DataBean item) {
        helper.setText(R.id.tv_tag, item.getLiyou_name()+" "+item.getLiyou_num());

        TextView tv = helper.getView(R.id.tv_tag);
        // The style is set again on every bind because rows are recycled. Without the else branch,
        // a reused tag could keep the checked look.
        if (item.isSelected()) {
            tv.setBackgroundResource(R.drawable.shape_subject_tag_checked);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.shape_subject_tag_normal);
            tv.setTextColor(Color.BLACK);
        }

    }
}
