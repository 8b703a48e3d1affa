/*
 * Connects a UserFragment to the views of its inflated layout and sends taps on its rows and
 * buttons to the fragment's handler methods. The constructor looks up each view by id, assigns it
 * to a fragment field, and attaches a click listener to each clickable view. It keeps those
 * clickable views in its own fields so that unbind can later remove their listeners. The expected
 * order is one construction on the UI thread, then at most one unbind; a second unbind throws.
 */
package com.bj.buerteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.buerteacher.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private UserFragment target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can detach its listener;
   * none of them is read anywhere else.
   */
  private View view2131230918;

  private View view2131231154;

  private View view2131231155;

  private View view2131231161;

  private View view2131231158;

  private View view2131231159;

  private View view2131231151;

  private View view2131231153;

  private View view2131230782;

  private View view2131231157;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'tvTitle'", TextView.class);
    // This view is both stored on the fragment and made clickable, so it is found once as a plain
    // View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.img_kidPhoto, "field 'imgUserPhoto' and method 'clickUserPhoto'");
    target.imgUserPhoto = Utils.castView(view, R.id.img_kidPhoto, "field 'imgUserPhoto'", SimpleDraweeView.class);
    view2131230918 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserPhoto();
      }
    });
    target.imgSchoolBg = Utils.findRequiredViewAsType(source, R.id.img_schoolBg, "field 'imgSchoolBg'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_number, "field 'tvUserPhoneNumber'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clearclass, "field 'rlClearClass' and method 'clickClearClassData'");
    target.rlClearClass = Utils.castView(view, R.id.rl_clearclass, "field 'rlClearClass'", RelativeLayout.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearClassData();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", ScrollView.class);
    // This row and rl_grade further down both call the single onClick(View), passing the tapped
    // view along, so the fragment must branch on the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmailDian = Utils.findRequiredViewAsType(source, R.id.iv_email_dian, "field 'ivEmailDian'", ImageView.class);
    // This row gets a listener but no fragment field, so the fragment can react to its taps but
    // cannot reach the view itself.
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'clickQuestion'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviteParents, "method 'clickInviteParents'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInviteParents();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviteTeachers, "method 'clickInviteTeachers'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInviteTeachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'clickAbout'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'clickCheckNewVersion'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckNewVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'clickLogout'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes a repeated call fail
    // fast instead of clearing twice.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to the old view hierarchy after
    // unbinding.
    target.tvTitle = null;
    target.imgUserPhoto = null;
    target.imgSchoolBg = null;
    target.tvUserName = null;
    target.tvUserPhoneNumber = null;
    target.tvSchoolName = null;
    target.tvVersionName = null;
    target.rlClearClass = null;
    target.mScrollView = null;
    target.rlEmail = null;
    target.ivEmailDian = null;

    // The anonymous listeners capture target, so removing them from every stored view is what
    // releases the fragment from those views.
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
  }
}
