/*
 * Binds ReasonEditActivity's header image and title, its RecyclerView and its XRefreshView to the
 * activity's fields. It also sends clicks on the add-reason view to clickAddReason and clicks on
 * the header left area to clickBack. The one-argument constructor binds against the activity's
 * window. unbind must then run exactly once to null those fields and detach both listeners.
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

public class ReasonEditActivity_ViewBinding implements Unbinder {
  private ReasonEditActivity target;

  /**
   * Kept only so unbind can remove its click listener, since the activity has no field for this
   * view.
   */
  private View tvAddReasonView;

  private View headerLlLeftView;

  @UiThread
  public ReasonEditActivity_ViewBinding(ReasonEditActivity target) {
    // The decor view is the root of the whole window, so the id lookups below search every view
    // the activity's layout inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonEditActivity_ViewBinding(final ReasonEditActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    View view;
    // findRequiredView throws when the id is absent, so a layout without tv_addReason fails at
    // bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_addReason, "method 'clickAddReason'");
    tvAddReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'clickBack'");
    headerLlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonEditActivity target = this.target;
    // A second unbind call ends up here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;

    tvAddReasonView.setOnClickListener(null);
    tvAddReasonView = null;
    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
