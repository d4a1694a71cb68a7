/*
 * ButterKnife binding for UserInfoFragment. It finds the five SettingEditText fields and the save
 * button and stores them in the fragment, with the button's clicks routed to onViewClicked().
 * unbind nulls the fragment's fields and the target and removes the save button's listener. A
 * second unbind throws IllegalStateException.
 */
package com.cj.datacollection.moduel.sos.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.SettingEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Only the save button takes clicks, so it is the only view kept for listener removal.
   */
  private View btnSaveView;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", FancyButton.class);
    btnSaveView = view;
    // Rapid repeat taps are filtered, which keeps a double tap from sending the save request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", SettingEditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", SettingEditText.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", SettingEditText.class);
    target.tvContacter = Utils.findRequiredViewAsType(source, R.id.tvContacter, "field 'tvContacter'", SettingEditText.class);
    target.tvContacterNum = Utils.findRequiredViewAsType(source, R.id.tvContacterNum, "field 'tvContacterNum'", SettingEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.tvRealName = null;
    target.tvPhoneNum = null;
    target.tvIdCard = null;
    target.tvContacter = null;
    target.tvContacterNum = null;

    // The listener is removed through the saved view, because the fragment's btnSave field is
    // already null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
