/*
 * Connects DeviceFragment's @BindView fields and @OnClick method to views in the inflated layout,
 * and undoes this in unbind. The constructor looks each view up in source by id. ButterKnife's
 * Utils throws when a required view is missing or has another type. Clicks on btn_error reach
 * onViewClicked through a debouncing listener, which filters rapid repeat clicks.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared.
   */
  private DeviceFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View btnErrorView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.deviceWebview = Utils.findRequiredViewAsType(source, R.id.device_webview, "field 'deviceWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", FancyButton.class);
    btnErrorView = view;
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
    DeviceFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceWebview = null;
    target.btnError = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
