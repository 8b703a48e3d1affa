/*
 * Binds StudentGradeActivity's header views, RecyclerView and SmartRefreshLayout into the
 * activity's fields and routes clicks on the header left area to onClick. unbind reverses this
 * only once: it nulls each field and detaches the listener. A second call throws.
 */
package com.bj.buerteacher.activity;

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

public class StudentGradeActivity_ViewBinding implements Unbinder {
  private StudentGradeActivity target;

  /**
   * Kept apart from target.headerLlLeft because unbind nulls that field but still needs the view
   * afterwards to remove its listener.
   */
  private View headerLlLeftView;

  @UiThread
  public StudentGradeActivity_ViewBinding(StudentGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentGradeActivity_ViewBinding(final StudentGradeActivity target, View source) {
    this.target = target;

    target.headerImgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'headerImgBack'", ImageView.class);
    View view;
    // This one view is both a bound field and a click source, so it is looked up once and then
    // cast to LinearLayout. castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.header_ll_left, "field 'headerLlLeft' and method 'onClick'");
    target.headerLlLeft = Utils.castView(view, R.id.header_ll_left, "field 'headerLlLeft'", LinearLayout.class);
    headerLlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind reaches the exception above.
    this.target = null;

    target.headerImgBack = null;
    target.headerLlLeft = null;
    target.headerTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    headerLlLeftView.setOnClickListener(null);
    // The listener must be removed before the reference is dropped, or the view would keep calling
    // onClick on an activity whose fields are already null.
    headerLlLeftView = null;
  }
}
