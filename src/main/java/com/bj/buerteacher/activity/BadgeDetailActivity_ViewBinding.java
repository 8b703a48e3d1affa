/*
 * Binds a BadgeDetailActivity to its layout: the constructor finds each required view by id,
 * assigns it to the activity's fields and makes the back header call actionBackClick, and unbind
 * undoes all of it. Create it once the content view exists, and call unbind at most once.
 */
package com.bj.buerteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;

public class BadgeDetailActivity_ViewBinding implements Unbinder {
  private BadgeDetailActivity target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View headerLlLeftView;

  @UiThread
  public BadgeDetailActivity_ViewBinding(BadgeDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadgeDetailActivity_ViewBinding(final BadgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, naming the quoted field, instead of leaving a
    // null.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'actionBackClick'");
    headerLlLeftView = view;
    // Debouncing drops a tap that comes while an earlier one is pending, so a double tap calls
    // actionBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeDetailActivity target = this.target;
    // Nulling this.target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mTagFlowLayout = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;
    target.layoutEmpty = null;
    target.layoutData = null;

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
