/*
 * Assigns NewDeviceFragment's mStatusLayout and mBrowserView from the inflated layout by id, and
 * clears both in unbind. ButterKnife's Utils throws if either view is missing or has another type.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.BrowserView;
import com.cj.datacollection.widget.StatusLayout;

public class NewDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared.
   */
  private NewDeviceFragment target;

  @UiThread
  public NewDeviceFragment_ViewBinding(NewDeviceFragment target, View source) {
    this.target = target;

    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.mBrowserView, "field 'mBrowserView'", BrowserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDeviceFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment no longer holds the destroyed views.
    target.mStatusLayout = null;
    target.mBrowserView = null;
  }
}
