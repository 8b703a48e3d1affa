/*
 * Shows each grade entry (NianjiBean) in a popup list by putting its getNianji_name() into the
 * row's single text view.
 */
package com.bj.buerteacher.homeclass.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.homeclass.model.ClassSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopGradeAdapter extends BaseQuickAdapter<ClassSearch.DataBean.JueseNianjiBean.NianjiBean, BaseViewHolder> {
    public PopGradeAdapter(int layoutResId, @Nullable List<ClassSearch.DataBean.JueseNianjiBean.NianjiBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassSearch.DataBean.JueseNianjiBean.NianjiBean item) {
        helper.setText(R.id.tv_item_popwindow, item.getNianji_name());
    }
}
