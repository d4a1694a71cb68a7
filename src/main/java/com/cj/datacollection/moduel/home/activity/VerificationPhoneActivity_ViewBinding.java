/*
 * Wires VerificationPhoneActivity to its inflated layout: the constructor looks up and assigns the
 * activity's four view fields and routes clicks on the countdown view and the commit button to
 * onViewClicked. unbind clears the fields and listeners and may run only once per binding.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.CountdownView;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  private VerificationPhoneActivity target;

  /**
   * Holds the countdown view and then the commit button, so unbind can detach their listeners.
   */
  private View view2131296463;

  private View view2131296402;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_countdown, "field 'cvCountdown' and method 'onViewClicked'");
    target.cvCountdown = Utils.castView(view, R.id.cv_countdown, "field 'cvCountdown'", CountdownView.class);
    view2131296463 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot request two codes
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification_commit, "field 'btnVerificationCommit' and method 'onViewClicked'");
    target.btnVerificationCommit = Utils.castView(view, R.id.btn_verification_commit, "field 'btnVerificationCommit'", AppCompatButton.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.etLoginPhone = null;
    target.etCode = null;
    target.cvCountdown = null;
    target.btnVerificationCommit = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
