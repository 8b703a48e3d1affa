/*
 * Binds a LevelDetailActivity to its layout, filling ivBack, tvTitle and the large image view
 * ivLevelDetail and sending back-header taps to clickBack; unbind nulls those fields and removes
 * the listener, and it may run only once.
 */
package com.bj.buerteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class LevelDetailActivity_ViewBinding implements Unbinder {
  private LevelDetailActivity target;

  /**
   * Only reference to the back header, kept for unbind.
   */
  private View headerLlLeftView;

  @UiThread
  public LevelDetailActivity_ViewBinding(LevelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelDetailActivity_ViewBinding(final LevelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws naming the quoted field if the layout lacks this id or the view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.ivLevelDetail = Utils.findRequiredViewAsType(source, R.id.iv_levelDetail, "field 'ivLevelDetail'", LargeImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "method 'clickBack'");
    headerLlLeftView = view;
    // Debouncing keeps a fast double tap from calling clickBack twice.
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
    LevelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivLevelDetail = null;

    // Removing the listener drops its captured reference to the activity.
    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
