/*
 * Connects BanjiDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the header's left area to the activity's onClick. The constructor fills the fields and
 * attaches the listener. unbind then empties those fields and detaches the listener. Binding must
 * happen after the layout is inflated, and unbind may run only once.
 */
package com.bj.buerteacher.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>Description：班级详情页的视图绑定
 *
 */

public class BanjiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what marks the binding as cleared.
   */
  private BanjiDetailActivity target;

  /**
   * Kept separately so unbind can still reach the view to detach its listener after the activity's
   * field has been nulled.
   */
  private View headerLlLeftView;

  @UiThread
  public BanjiDetailActivity_ViewBinding(BanjiDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiDetailActivity_ViewBinding(final BanjiDetailActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws if the id is absent from the layout. The quoted field name is
    // used in that error message.
    target.headerImgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'headerImgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "field 'headerLlLeft' and method 'onClick'");
    target.headerLlLeft = Utils.castView(view, R.id.header_ll_left, "field 'headerLlLeft'", LinearLayout.class);
    headerLlLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched. This guards onClick against quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanjiDetailActivity target = this.target;
    // Guards against a second call, which would otherwise find a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.headerImgBack = null;
    target.headerLlLeft = null;
    target.headerTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
