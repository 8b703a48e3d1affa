/*
 * Wires RatingRecordActivity's layout views into its fields and routes clicks on the header's left
 * area and on both spinner rows to the activity's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by id under a source view and casts it to the field's type. It
 * keeps the three clickable views in fields so that unbind can detach their listeners. unbind must
 * run once, after the constructor; a second call throws.
 */
package com.bj.buerteacher.rating;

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

public class RatingRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RatingRecordActivity target;

  /**
   * Kept only so unbind can clear the click listener on the header's left layout; the next two
   * fields do the same for spinner1 and spinner2.
   */
  private View view2131230888;

  private View view2131231204;

  private View view2131231205;

  @UiThread
  public RatingRecordActivity_ViewBinding(RatingRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, i.e. this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingRecordActivity_ViewBinding(final RatingRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout that drops one of these ids fails here at binding
    // time.
    target.headerImgBack = Utils.findRequiredViewAsType(source, R.id.header_img_back, "field 'headerImgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_left, "field 'headerLlLeft' and method 'onClick'");
    target.headerLlLeft = Utils.castView(view, R.id.header_ll_left, "field 'headerLlLeft'", LinearLayout.class);
    view2131230888 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once; all three listeners pass the clicked view so that onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner1, "field 'spinner1' and method 'onClick'");
    target.spinner1 = Utils.castView(view, R.id.spinner1, "field 'spinner1'", LinearLayout.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner2, "field 'spinner2' and method 'onClick'");
    target.spinner2 = Utils.castView(view, R.id.spinner2, "field 'spinner2'", LinearLayout.class);
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingRecordActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImgBack = null;
    target.headerLlLeft = null;
    target.headerTvTitle = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvGrade = null;
    target.tvSort = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
  }
}
