/*
 * Binds a CommendDetailActivity to its layout: on construction it fills the activity's header, tag
 * flow, refresh and list fields with required views and sends back-header taps to actionBackClick,
 * while unbind clears those fields and detaches the listener. Construct it after the content view
 * is set and unbind only once.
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

public class CommendDetailActivity_ViewBinding implements Unbinder {
  private CommendDetailActivity target;

  /**
   * Retained so unbind can clear the listener attached below.
   */
  private View headerLlLeftView;

  @UiThread
  public CommendDetailActivity_ViewBinding(CommendDetailActivity target) {
    // Passes the decor view so lookups span the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommendDetailActivity_ViewBinding(final CommendDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when a view is missing or of the wrong
    // class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'actionBackClick'");
    headerLlLeftView = view;
    // A tap arriving while an earlier one is still pending is ignored, so actionBackClick runs
    // once per burst.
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
    CommendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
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
