/*
 * Connects DeviceWorkInfoActivity's annotated fields to views in the inflated layout and routes
 * clicks on its four action buttons to onViewClicked. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. It also keeps the four button views
 * so that unbind can detach their listeners. unbind clears every field and listener and may run
 * only once per binding.
 */
package com.cj.datacollection.moduel.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.SettingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceWorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private DeviceWorkInfoActivity target;

  /**
   * The four button views are held apart from the target's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View viewFreework;

  private View viewState;

  private View viewConfirm;

  private View viewEnd;

  @UiThread
  public DeviceWorkInfoActivity_ViewBinding(final DeviceWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used only in the error raised when the id is not found or the view
    // is not a SettingBar.
    target.sbSystemName = Utils.findRequiredViewAsType(source, R.id.sb_system_name, "field 'sbSystemName'", SettingBar.class);
    target.sbDeviceType = Utils.findRequiredViewAsType(source, R.id.sb_device_type, "field 'sbDeviceType'", SettingBar.class);
    target.sbUnitCode = Utils.findRequiredViewAsType(source, R.id.sb_unit_code, "field 'sbUnitCode'", SettingBar.class);
    target.sbUnitName = Utils.findRequiredViewAsType(source, R.id.sb_unit_name, "field 'sbUnitName'", SettingBar.class);
    target.sbUnitContacts = Utils.findRequiredViewAsType(source, R.id.sb_unit_contacts, "field 'sbUnitContacts'", SettingBar.class);
    target.sbContactsPhone = Utils.findRequiredViewAsType(source, R.id.sb_contacts_phone, "field 'sbContactsPhone'", SettingBar.class);
    target.sbUnitAddress = Utils.findRequiredViewAsType(source, R.id.sb_unit_address, "field 'sbUnitAddress'", SettingBar.class);
    target.sbDeviceName = Utils.findRequiredViewAsType(source, R.id.sb_device_name, "field 'sbDeviceName'", SettingBar.class);
    target.sbDeviceCode = Utils.findRequiredViewAsType(source, R.id.sb_device_code, "field 'sbDeviceCode'", SettingBar.class);
    target.sbOrderNo = Utils.findRequiredViewAsType(source, R.id.sb_order_no, "field 'sbOrderNo'", SettingBar.class);
    target.sbDevopsUserName = Utils.findRequiredViewAsType(source, R.id.sb_devops_user_name, "field 'sbDevopsUserName'", SettingBar.class);
    target.sbConfirmUserName = Utils.findRequiredViewAsType(source, R.id.sb_confirm_user_name, "field 'sbConfirmUserName'", SettingBar.class);
    target.sbProblemDesc = Utils.findRequiredViewAsType(source, R.id.sb_problem_desc, "field 'sbProblemDesc'", SettingBar.class);
    target.sbFilledContacts = Utils.findRequiredViewAsType(source, R.id.sb_filled_contacts, "field 'sbFilledContacts'", SettingBar.class);
    target.sbFilledDate = Utils.findRequiredViewAsType(source, R.id.sb_filled_date, "field 'sbFilledDate'", SettingBar.class);
    target.sbFilledPhone = Utils.findRequiredViewAsType(source, R.id.sb_filled_phone, "field 'sbFilledPhone'", SettingBar.class);
    target.sbFilledEmail = Utils.findRequiredViewAsType(source, R.id.sb_filled_email, "field 'sbFilledEmail'", SettingBar.class);
    // Each button is first found as a plain View, so the same reference can take the listener and
    // be kept for unbind. It is then cast into the target's field.
    view = Utils.findRequiredView(source, R.id.btn_freework, "field 'btnFreework' and method 'onViewClicked'");
    target.btnFreework = Utils.castView(view, R.id.btn_freework, "field 'btnFreework'", FancyButton.class);
    viewFreework = view;
    // DebouncingOnClickListener filters rapid repeated clicks. All four buttons forward to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    target.rvWorkOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_workOrderInfo, "field 'rvWorkOrderInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_state, "field 'btnState' and method 'onViewClicked'");
    target.btnState = Utils.castView(view, R.id.btn_state, "field 'btnState'", FancyButton.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", FancyButton.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", FancyButton.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWorkInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first is what makes a later call hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.sbSystemName = null;
    target.sbDeviceType = null;
    target.sbUnitCode = null;
    target.sbUnitName = null;
    target.sbUnitContacts = null;
    target.sbContactsPhone = null;
    target.sbUnitAddress = null;
    target.sbDeviceName = null;
    target.sbDeviceCode = null;
    target.sbOrderNo = null;
    target.sbDevopsUserName = null;
    target.sbConfirmUserName = null;
    target.sbProblemDesc = null;
    target.sbFilledContacts = null;
    target.sbFilledDate = null;
    target.sbFilledPhone = null;
    target.sbFilledEmail = null;
    target.btnFreework = null;
    target.rvWorkOrderInfo = null;
    target.btnState = null;
    target.btnConfirm = null;
    target.btnEnd = null;

    // The listeners are removed so the button views no longer hold the anonymous classes that
    // reference the activity.
    viewFreework.setOnClickListener(null);
    viewFreework = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
