/*
 * Connects LoginActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the six clickable ids it also installs a debouncing listener that forwards to
 * onViewClicked. Each clickable view is kept here so unbind can clear its listener. unbind nulls
 * every target field, and a second call throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.CountdownView;
import com.cj.datacollection.widget.PasswordEditText;
import com.cj.datacollection.widget.SettingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are held separately from the target's fields so unbind can still reach them
   * after nulling those fields.
   */
  private View sbServerView;

  private View cvCountdownView;

  private View btnLoginCommitView;

  private View noPassLoginView;

  private View forgetPasswordView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sb_server, "field 'sbServer' and method 'onViewClicked'");
    target.sbServer = Utils.castView(view, R.id.sb_server, "field 'sbServer'", SettingBar.class);
    sbServerView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a click handler are only looked up and cast. No listener or extra reference is
    // kept for them.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_countdown, "field 'cvCountdown' and method 'onViewClicked'");
    target.cvCountdown = Utils.castView(view, R.id.cv_countdown, "field 'cvCountdown'", CountdownView.class);
    cvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnLoginCommit' and method 'onViewClicked'");
    target.btnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'btnLoginCommit'", FancyButton.class);
    btnLoginCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.codeLinearLayout = Utils.findRequiredViewAsType(source, R.id.code_linearLayout, "field 'codeLinearLayout'", LinearLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", PasswordEditText.class);
    target.passwordLinearLayout = Utils.findRequiredViewAsType(source, R.id.password_linearLayout, "field 'passwordLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_pass_login, "field 'noPassLogin' and method 'onViewClicked'");
    target.noPassLogin = Utils.castView(view, R.id.no_pass_login, "field 'noPassLogin'", TextView.class);
    noPassLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbServer = null;
    target.etLoginPhone = null;
    target.etCode = null;
    target.cvCountdown = null;
    target.btnLoginCommit = null;
    target.codeLinearLayout = null;
    target.etLoginPassword = null;
    target.passwordLinearLayout = null;
    target.noPassLogin = null;
    target.forgetPassword = null;
    target.register = null;
    target.parentLl = null;
    target.bottomLayout = null;

    // Clearing the listeners stops the views from holding a reference to the activity through the
    // forwarding listeners.
    sbServerView.setOnClickListener(null);
    sbServerView = null;
    cvCountdownView.setOnClickListener(null);
    cvCountdownView = null;
    btnLoginCommitView.setOnClickListener(null);
    btnLoginCommitView = null;
    noPassLoginView.setOnClickListener(null);
    noPassLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
