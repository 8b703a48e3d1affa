/*
 * Connects ThanksNotifiActivity's header image, title, XRefreshView and RecyclerView to its fields
 * and routes clicks on the header left area to actionBackClick. Each instance binds once, in its
 * constructor, and must be unbound exactly once. unbind clears the fields and the listener, and a
 * repeat call throws.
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

public class ThanksNotifiActivity_ViewBinding implements Unbinder {
  private ThanksNotifiActivity target;

  private View headerLlLeftView;

  @UiThread
  public ThanksNotifiActivity_ViewBinding(ThanksNotifiActivity target) {
    // The decor view is the window's root, so every id in the inflated layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksNotifiActivity_ViewBinding(final ThanksNotifiActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Any missing id makes findRequiredView throw here, so a layout lacking header_ll_left fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'actionBackClick'");
    headerLlLeftView = view;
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
    ThanksNotifiActivity target = this.target;
    // A repeated unbind stops here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
