/*
 * Binds ThanksDetailActivity's header image, title, XRefreshView and RecyclerView to its fields
 * and sends clicks on the header left area to actionBackClick. Binding happens once, in a
 * constructor. unbind must then follow once to null the fields and remove the listener; a repeated
 * call throws.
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

public class ThanksDetailActivity_ViewBinding implements Unbinder {
  private ThanksDetailActivity target;

  private View headerLlLeftView;

  @UiThread
  public ThanksDetailActivity_ViewBinding(ThanksDetailActivity target) {
    // Passing the decor view lets the id lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksDetailActivity_ViewBinding(final ThanksDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.mXRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The left header area only triggers a method here, so the view is kept in headerLlLeftView
    // rather than in an activity field.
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
    ThanksDetailActivity target = this.target;
    // Catches a second unbind, since the first one sets target to null.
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
