/*
 * Draws grid dividers for a RecyclerView: every laid-out child gets a line below it and a line on
 * its right. getItemOffsets reserves that same space so the lines do not overlap items. The
 * drawable comes from the theme's listDivider attribute, or a light grey colour when the theme has
 * none. Its intrinsic size, floored at 1px, sets both the line thickness and the offsets.
 */
package com.bj.buerteacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线，每个格子的右边和下边各画一条
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // A ColorDrawable reports an intrinsic size of -1, which the two getters below raise to
        // 1px.
        if (mDivider == null) {
            //主题里没有分割线时用1px浅灰色
            mDivider = new ColorDrawable(0xFFDDDDDD);
        }
    }

    private int getDividerWidth() {
        // Drawables without a size report -1; the floor keeps lines visible and offsets
        // non-negative.
        return Math.max(1, mDivider.getIntrinsicWidth());
    }

    private int getDividerHeight() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    //每个格子下边的横线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extending the line by one divider width covers the corner below the right-hand
            // vertical line, so the two lines meet without a gap.
            int right = child.getRight() + params.rightMargin + getDividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + getDividerHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    //每个格子右边的竖线
    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Starts at the child's right edge plus margin, inside the right offset that
            // getItemOffsets reserves.
            int left = child.getRight() + params.rightMargin;
            int right = left + getDividerWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last column and last row included, gets both offsets, so the grid also
        // ends with a line on its right and bottom.
        outRect.set(0, 0, getDividerWidth(), getDividerHeight());
    }
}
