/*
 * Shows one child view per adapter item in a flow layout and mirrors the adapter's selected
 * positions through setSelected on those children. setAdapter registers a listener on the adapter
 * and builds the views. A data change rebuilds every child, while a selection change only updates
 * the selected flags. A click only reports its position; the selection changes only when
 * setSelectedList is called.
 */
package com.bj.buerteacher.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

/**
 * 标签流式布局，标签由TagAdapter提供，选中的标签setSelected(true)
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Replaces whatever listener the adapter held, so the adapter notifies only the layout it
        // was set on last.
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                changeAdapter();
            }

            @Override
            public void onSelectedChanged() {
                //数据变化时调用方随后会notifyDataChanged，这里只刷新选中状态
                updateSelected();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every view is requested again from the adapter, so old tag views are not reused.
        removeAllViews();
        final TagAdapter adapter = mTagAdapter;
        Set<Integer> selected = adapter.getSelectedPositions();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // When a null view is skipped, later children shift, and from then on child index and
            // adapter position differ.
            if (tagView == null) {
                continue;
            }
            tagView.setSelected(selected.contains(i));
            // Copied into a final local so each click listener keeps its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中状态由监听者通过setSelectedList决定
                    if (mOnTagClickListener != null) {
                        // The boolean the listener returns is not used here.
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void updateSelected() {
        Set<Integer> selected = mTagAdapter.getSelectedPositions();
        for (int i = 0; i < getChildCount(); i++) {
            // Matches by child index, which equals adapter position while no view was skipped.
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
