/*
 * ButterKnife binding for SOSFragment. It finds the three alarm layouts, the SOS button and the
 * handle button, stores each in the fragment's fields, and routes their clicks to
 * onViewClicked(View). It also assigns the text box and message view, which have no click
 * handling. Each clickable view is kept in this object's own fields so unbind can detach its
 * listener after clearing the fragment's references. A second unbind throws IllegalStateException.
 */
package com.cj.datacollection.moduel.sos.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class SOSFragment_ViewBinding implements Unbinder {
  private SOSFragment target;

  /**
   * Kept only so unbind can remove the listeners; the fragment's fields are nulled separately.
   */
  private View sos110View;
  private View sos120View;
  private View sos119View;
  private View btnSosView;
  private View btnHandleView;

  @UiThread
  public SOSFragment_ViewBinding(SOSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // declared type.
    view = Utils.findRequiredView(source, R.id.sos_110Layout, "field 'sos110Layout' and method 'onViewClicked'");
    target.sos110Layout = Utils.castView(view, R.id.sos_110Layout, "field 'sos110Layout'", LinearLayout.class);
    sos110View = view;
    // DebouncingOnClickListener filters rapid repeat clicks. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_120Layout, "field 'sos120Layout' and method 'onViewClicked'");
    target.sos120Layout = Utils.castView(view, R.id.sos_120Layout, "field 'sos120Layout'", LinearLayout.class);
    sos120View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_119Layout, "field 'sos119Layout' and method 'onViewClicked'");
    target.sos119Layout = Utils.castView(view, R.id.sos_119Layout, "field 'sos119Layout'", LinearLayout.class);
    sos119View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sosText and tvMessage have no click handler, so they are looked up with a type check only
    // and are not kept here.
    target.sosText = Utils.findRequiredViewAsType(source, R.id.sosText, "field 'sosText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sos, "field 'btnSos' and method 'onViewClicked'");
    target.btnSos = Utils.castView(view, R.id.btn_sos, "field 'btnSos'", Button.class);
    btnSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'btnHandle' and method 'onViewClicked'");
    target.btnHandle = Utils.castView(view, R.id.btn_handle, "field 'btnHandle'", Button.class);
    btnHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SOSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sos110Layout = null;
    target.sos120Layout = null;
    target.sos119Layout = null;
    target.sosText = null;
    target.btnSos = null;
    target.tvMessage = null;
    target.btnHandle = null;

    // Listeners are removed after the fragment fields are nulled; the saved views still hold them
    // until this point.
    sos110View.setOnClickListener(null);
    sos110View = null;
    sos120View.setOnClickListener(null);
    sos120View = null;
    sos119View.setOnClickListener(null);
    sos119View = null;
    btnSosView.setOnClickListener(null);
    btnSosView = null;
    btnHandleView.setOnClickListener(null);
    btnHandleView = null;
  }
}
