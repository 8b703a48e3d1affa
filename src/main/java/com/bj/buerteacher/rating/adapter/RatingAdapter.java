/*
 * Binds one class per row for scoring: its name, image, time and total score, plus an expandable
 * list of scoring reasons. When a row's item is open, the row gets a fresh RatingChildAdapter over
 * the item's reason list. Plus and minus clicks in that list edit each reason's new_score in place
 * and post the recomputed total on the default EventBus as a scoreSum MessageEvent. Submit and
 * record clicks are only registered here; whoever owns the adapter handles them through its item
 * child click listener.
 */
package com.bj.buerteacher.rating.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.buerteacher.R;
import com.bj.buerteacher.entity.MessageEvent;
import com.bj.buerteacher.rating.model.Rating;
import com.bj.buerteacher.utils.StringUtils;
import com.bj.buerteacher.utils.T;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RatingAdapter extends BaseQuickAdapter<Rating.DataBean, BaseViewHolder> {

    public RatingAdapter(int layoutResId, @Nullable List<Rating.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Rating.DataBean item) {
        helper.setText(R.id.tv_className, item.getClass_name());
        final SimpleDraweeView svPhoto = helper.getView(R.id.sv_photo);

        // Appends the item's image path to a fixed base URL; Glide loads the image asynchronously
        // into the row's image view.
        Glide.with(mContext)
                .load("http://cdn.example/files/" + item.getClass_img())
                .crossFade()
                .into(svPhoto);

        final TextView tvScoreSum = helper.getView(R.id.tv_scoreSum);   //总分
        TextView tvDate = helper.getView(R.id.tv_date);   //时间
        tvDate.setText(item.getTime());

        TextView tvSubmit = helper.getView(R.id.tv_submit);
        LinearLayout layoutBottom = helper.getView(R.id.layout_bottom);

        // Visibility is set in both branches because rows are recycled; without the VISIBLE
        // branch, a row that once hid an empty time would stay hidden for the next item.
        if (StringUtils.isEmpty(item.getTime())) {   //若时间为空
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
        }

        // A pingbi_status of "0" clears the total and shows it in black; any other value shows the
        // stored class_score in orange, and the submit view gets the other label.
        if (item.getPingbi_status().equals("0")) {  //未评比
            tvSubmit.setText("提交评比");
            tvScoreSum.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvScoreSum.setText("");
        } else {    //已评比
            tvScoreSum.setText(item.getClass_score());
            tvScoreSum.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            tvSubmit.setText("保存修改");
        }

        final ImageView ivArrow = helper.getView(R.id.iv_arrow);
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        helper.addOnClickListener(R.id.tv_submit);
        helper.addOnClickListener(R.id.tv_record);

        //若展开状态
        if (item.isOpen()) {
            ivArrow.setImageResource(R.mipmap.ic_rating_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            // The child adapter wraps the item's own liyou list, so the score edits made in the
            // listener below change the same objects that later binds and the total read.
            final RatingChildAdapter adapter = new RatingChildAdapter(R.layout.recycler_item_rating_child, item.getLiyou());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                    Rating.DataBean.LiyouBean liyouBean = item.getLiyou().get(position);
                    // The current score is read back from the row's text, so tv_score must hold an
                    // integer (RatingChildAdapter writes new_score there); parseInt throws
                    // NumberFormatException otherwise.
                    TextView textView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_score);
                    int score = Integer.parseInt(textView.getText().toString());
                    int maxScore = Integer.parseInt(liyouBean.getMax_score());
                    switch (view.getId()) {
                        case R.id.iv_jian:
                            // Minus stops at 0: from 0 the score stays 0, and new_score is still
                            // written.
                            if (score > 0) {
                                score--;
                            }
                            liyouBean.setNew_score(score);
                            textView.setText(score + "");
                            break;
                        case R.id.iv_jia:
                            // Plus stops at max_score: with a max of 5 and a score of 5 a toast
                            // shows the limit and nothing changes; with a score of 4 it becomes 5.
                            if (score == maxScore) {
                                T.showShort(mContext, "最高分为" + maxScore + "分");
                            } else {
                                score++;
                                liyouBean.setNew_score(score);
                                textView.setText(score + "");
                            }
                            break;
                    }

                    // The total is recomputed over every reason on each click rather than adjusted
                    // by one step; for example, new scores 2, 3 and 5 after raising the first from
                    // 1 give 10. It is posted even when the click changed nothing.
                    int sum = 0;    //计算总分
                    for (int i = 0; i < item.getLiyou().size(); i++) {
                        sum += item.getLiyou().get(i).getNew_score();
                    }
                    Log.e("总和", sum+"");
                    EventBus.getDefault().post(new MessageEvent("scoreSum", sum));

                }
            });
        } else {
            ivArrow.setImageResource(R.mipmap.ic_rating_arrow_down);
            recyclerView.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
    }
}
