/*
 * Binds a RankListActivity to its layout, filling its header, tab layout and CustomViewPager
 * fields and sending back-header taps to actionBackClick; unbind nulls those fields and detaches
 * the listener, and a second unbind throws.
 */
package com.bj.buerteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.CustomViewPager;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  /**
   * Held only for unbind to remove its listener.
   */
  private View headerLlLeftView;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Delegates with the decor view as root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    // Throws naming the quoted field if this id is absent or the view is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'actionBackClick'");
    headerLlLeftView = view;
    // Debounced, so taps arriving while one is pending are dropped.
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
    RankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The anonymous listener captures target, so it is removed to release the activity.
    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
