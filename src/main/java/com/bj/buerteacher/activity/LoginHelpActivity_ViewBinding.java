/*
 * Binds a LoginHelpActivity to its layout: header views, a web view, a progress bar and an error
 * panel go into the activity's fields, taps on the error panel call clickRefreshView, and taps on
 * the back header call clickBack. Both clickable views are kept here so unbind can detach their
 * listeners after nulling the fields, and unbind may run only once.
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

public class LoginHelpActivity_ViewBinding implements Unbinder {
  private LoginHelpActivity target;

  private View llErrorContentView;

  private View headerLlLeftView;

  @UiThread
  public LoginHelpActivity_ViewBinding(LoginHelpActivity target) {
    // The root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginHelpActivity_ViewBinding(final LoginHelpActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    // Throws, citing the quoted field, if the id is missing or the view is not a WebView.
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler, and castView then checks that it is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_errorContent, "field 'llErrorContent' and method 'clickRefreshView'");
    target.llErrorContent = Utils.castView(view, R.id.ll_errorContent, "field 'llErrorContent'", LinearLayout.class);
    llErrorContentView = view;
    // Debounced, so a rapid double tap on the error panel calls clickRefreshView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshView();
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
    LoginHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.ivBack = null;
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
