/*
 * Binds a BadgeProDetailActivity to its layout: the constructor assigns five required views to the
 * activity's fields and routes taps on the back header to actionBackClick, and unbind clears those
 * fields and the listener. It must be built after the content view is set and unbound only once.
 */
package com.bj.buerteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bj.buerteacher.R;
import com.bj.buerteacher.widget.flowlayout.TagFlowLayout;

public class BadgeProDetailActivity_ViewBinding implements Unbinder {
  private BadgeProDetailActivity target;

  /**
   * Kept solely for unbind to detach its click listener.
   */
  private View headerLlLeftView;

  @UiThread
  public BadgeProDetailActivity_ViewBinding(BadgeProDetailActivity target) {
    // Uses the decor view as root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadgeProDetailActivity_ViewBinding(final BadgeProDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, citing the quoted field text, if the id is absent or the view has
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'actionBackClick'");
    headerLlLeftView = view;
    // Debounced, so rapid repeated taps trigger actionBackClick once.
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
    BadgeProDetailActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mTagFlowLayout = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
