/*
 * Binds a Guide3Fragment to its view. It finds the required tv_enter view, routes debounced clicks
 * on it to onClickEnter, and on unbind detaches that listener and drops both references.
 */
package com.bj.buerteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;

public class Guide3Fragment_ViewBinding implements Unbinder {
  private Guide3Fragment target;

  private View view2131231323;

  @UiThread
  public Guide3Fragment_ViewBinding(final Guide3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no tv_enter view.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClickEnter'");
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131231323.setOnClickListener(null);
    view2131231323 = null;
  }
}
