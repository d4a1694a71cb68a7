/*
 * Connects the registration activity's form fields to views found under a root view and sends
 * clicks on five of them to onViewClicked. unbind nulls the fields and removes those five
 * listeners, and it throws IllegalStateException if called twice.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.SettingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class RegCompanyActivity_ViewBinding implements Unbinder {
  private RegCompanyActivity target;

  /**
   * The clickable views are also held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View sbIndustryTypeView;

  private View sbUnitGpsView;

  private View btnRegisterView;

  private View sbDataTypeView;

  private View sbDepartView;

  @UiThread
  public RegCompanyActivity_ViewBinding(RegCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the id is missing, then casts the
    // view to SettingBar, which also fails with a message on a type mismatch.
    view = Utils.findRequiredView(source, R.id.sb_industry_type, "field 'sbIndustryType' and method 'onViewClicked'");
    target.sbIndustryType = Utils.castView(view, R.id.sb_industry_type, "field 'sbIndustryType'", SettingBar.class);
    sbIndustryTypeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then forwards it to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text fields only need lookup and cast, since they take no clicks.
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", AppCompatEditText.class);
    target.etUnitPerson = Utils.findRequiredViewAsType(source, R.id.et_unit_person, "field 'etUnitPerson'", AppCompatEditText.class);
    target.etUnitPhone = Utils.findRequiredViewAsType(source, R.id.et_unit_phone, "field 'etUnitPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sb_unit_gps, "field 'sbUnitGps' and method 'onViewClicked'");
    target.sbUnitGps = Utils.castView(view, R.id.sb_unit_gps, "field 'sbUnitGps'", SettingBar.class);
    sbUnitGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUnitAddress = Utils.findRequiredViewAsType(source, R.id.et_unit_address, "field 'etUnitAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", FancyButton.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerForm = Utils.findRequiredViewAsType(source, R.id.register_form, "field 'registerForm'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sb_data_type, "field 'sbDataType' and method 'onViewClicked'");
    target.sbDataType = Utils.castView(view, R.id.sb_data_type, "field 'sbDataType'", SettingBar.class);
    sbDataTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDataType = Utils.findRequiredViewAsType(source, R.id.ll_data_type, "field 'llDataType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_depart, "field 'sbDepart' and method 'onViewClicked'");
    target.sbDepart = Utils.castView(view, R.id.sb_depart, "field 'sbDepart'", SettingBar.class);
    sbDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.sbIndustryType = null;
    target.etUnitName = null;
    target.etUnitPerson = null;
    target.etUnitPhone = null;
    target.sbUnitGps = null;
    target.etUnitAddress = null;
    target.btnRegister = null;
    target.registerForm = null;
    target.sbDataType = null;
    target.llDataType = null;
    target.sbDepart = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    sbIndustryTypeView.setOnClickListener(null);
    sbIndustryTypeView = null;
    sbUnitGpsView.setOnClickListener(null);
    sbUnitGpsView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    sbDataTypeView.setOnClickListener(null);
    sbDataTypeView = null;
    sbDepartView.setOnClickListener(null);
    sbDepartView = null;
  }
}
