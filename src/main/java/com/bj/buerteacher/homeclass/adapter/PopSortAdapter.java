/*
 * Shows each filter option (ShaixuanBean) in a popup list by putting its getName() into the row's
 * single text view.
 */
package com.bj.buerteacher.homeclass.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.homeclass.model.ClassSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopSortAdapter extends BaseQuickAdapter<ClassSearch.DataBean.ShaixuanBean, BaseViewHolder> {
    public PopSortAdapter(int layoutResId, @Nullable List<ClassSearch.DataBean.ShaixuanBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassSearch.DataBean.ShaixuanBean item) {
        helper.setText(R.id.tv_item_popwindow, item.getName());
    }
}
