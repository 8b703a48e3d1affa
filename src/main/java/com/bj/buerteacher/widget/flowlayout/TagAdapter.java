/*
 * Supplies tag views to a TagFlowLayout from the list the caller passed in, and keeps the set of
 * selected positions. The layout registers one listener through setOnDataChangedListener.
 * setSelectedList and notifyDataChanged reach the layout only through that listener, so calls made
 * before it is set still update the selection set but notify nothing.
 */
package com.bj.buerteacher.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的适配器，持有调用方传入的同一个list，
 * 调用方修改list后调用notifyDataChanged()刷新
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    /**
     * Positions are not checked against getCount, and duplicates collapse in the set.
     */
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * 布局监听数据和选中项的变化
     */
    interface OnDataChangedListener {
        void onDataChanged();

        void onSelectedChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    Set<Integer> getSelectedPositions() {
        return mSelectedPositions;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // Needs a non-null list and a position below getCount.
        return mTagDatas.get(position);
    }

    /**
     * 设置选中的位置（替换原来的选中项）
     */
    public void setSelectedList(int... poses) {
        // Example: setSelectedList(2, 2, 5) leaves {2, 5}, and a call with no arguments clears the
        // selection.
        mSelectedPositions.clear();
        if (poses != null) {
            for (int pos : poses) {
                mSelectedPositions.add(pos);
            }
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onSelectedChanged();
        }
    }

    /**
     * 数据变化后通知布局重新生成标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
