/*
 * Lists Sort.DataBean categories as rows that show only fenlei_name in tv_item_popwindow, the same
 * text view id PopGradeAdapter fills, so both can use a row layout that contains it.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.rating.model.Sort;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopSortAdapter extends BaseQuickAdapter<Sort.DataBean, BaseViewHolder> {
    public PopSortAdapter(int layoutResId, @Nullable List<Sort.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sort.DataBean item) {
        helper.setText(R.id.tv_item_popwindow, item.getFenlei_name());
    }
}
