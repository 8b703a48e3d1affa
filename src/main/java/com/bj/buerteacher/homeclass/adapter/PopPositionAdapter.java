/*
 * Shows each role entry (JueseNianjiBean) in a popup list by putting its getJuese_name() into the
 * row's single text view.
 */
package com.bj.buerteacher.homeclass.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.homeclass.model.ClassSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopPositionAdapter extends BaseQuickAdapter<ClassSearch.DataBean.JueseNianjiBean, BaseViewHolder> {
    public PopPositionAdapter(int layoutResId, @Nullable List<ClassSearch.DataBean.JueseNianjiBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassSearch.DataBean.JueseNianjiBean item) {
        helper.setText(R.id.tv_item_popwindow, item.getJuese_name());
    }
}
