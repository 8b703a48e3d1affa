/*
 * Lists the GradeBean entries of a Sort result as rows that show only the grade name, in the
 * tv_item_popwindow text view of the row layout passed to the constructor.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.rating.model.Sort;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopGradeAdapter extends BaseQuickAdapter<Sort.DataBean.GradeBean, BaseViewHolder> {

    public PopGradeAdapter(int layoutResId, @Nullable List<Sort.DataBean.GradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sort.DataBean.GradeBean item) {
        helper.setText(R.id.tv_item_popwindow, item.getGrade_name());
    }
}
