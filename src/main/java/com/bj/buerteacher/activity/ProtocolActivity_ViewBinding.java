/*
 * Binds a ProtocolActivity to its layout: the constructor stores the header, web view, progress
 * bar and error panel views in the activity's fields and wires two click handlers,
 * clickRefreshView on the error panel and clickBack on the back header. unbind nulls the fields,
 * then removes both listeners, and it throws if called twice.
 */
package com.bj.buerteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept, along with headerLlLeftView, only so unbind can reach the views whose listeners it set.
   */
  private View llErrorContentView;

  private View headerLlLeftView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Looks up from the decor view, which spans the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field text if the id is missing or the type does
    // not match.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The description names both uses because this single view is bound to a field and to a
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_errorContent, "field 'llErrorContent' and method 'clickRefreshView'");
    target.llErrorContent = Utils.castView(view, R.id.ll_errorContent, "field 'llErrorContent'", LinearLayout.class);
    llErrorContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshView();
      }
    });
    // The shared local is reused here, since the first view is already saved in
    // llErrorContentView.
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
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.web_content = null;
    target.progressBar = null;
    target.llErrorContent = null;

    llErrorContentView.setOnClickListener(null);
    llErrorContentView = null;
    headerLlLeftView.setOnClickListener(null);
    headerLlLeftView = null;
  }
}
