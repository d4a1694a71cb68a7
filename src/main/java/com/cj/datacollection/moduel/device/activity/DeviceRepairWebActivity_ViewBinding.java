/*
 * Wires DeviceRepairWebActivity's repairWebview, frameLayout and btnError fields to their layout
 * views and routes error-button clicks to onViewClicked, which reloads the page. Lookups throw if
 * a view id is missing or has the wrong type. unbind nulls the fields, detaches the click
 * listener, and throws IllegalStateException if called again.
 */
package com.cj.datacollection.moduel.device.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceRepairWebActivity_ViewBinding implements Unbinder {
  private DeviceRepairWebActivity target;

  private View btnErrorView;

  @UiThread
  public DeviceRepairWebActivity_ViewBinding(final DeviceRepairWebActivity target, View source) {
    this.target = target;

    View view;
    target.repairWebview = Utils.findRequiredViewAsType(source, R.id.repair_webview, "field 'repairWebview'", WebView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", FancyButton.class);
    btnErrorView = view;
    // Debouncing ignores repeat clicks in quick succession, so a double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRepairWebActivity target = this.target;
    // target also serves as the already-unbound marker and is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairWebview = null;
    target.frameLayout = null;
    target.btnError = null;

    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
