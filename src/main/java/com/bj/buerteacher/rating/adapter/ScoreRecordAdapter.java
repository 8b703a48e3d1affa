/*
 * Binds one score record per row: the teacher's image, loaded by Glide from a fixed base URL plus
 * the item's image path, along with the teacher name and the time. It registers no click handlers,
 * so rows only display data.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.R;
import com.bj.buerteacher.rating.model.ScoreRecord;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ScoreRecordAdapter extends BaseQuickAdapter<ScoreRecord.DataBean, BaseViewHolder> {
	public ScoreRecordAdapter(int layoutResId, @Nullable List<ScoreRecord.DataBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ScoreRecord.DataBean item) {
		SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);
		Glide.with(mContext)
				.load("http://cdn.example/files/" + item.getTeacher_img())
				.crossFade()
				.into(svPhoto);
		helper.setText(R.id.tv_name, item.getTeacher_name());
		helper.setText(R.id.tv_date, item.getTime());
	}
}
