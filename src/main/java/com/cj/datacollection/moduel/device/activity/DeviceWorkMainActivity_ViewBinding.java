/*
 * Copies three views from the inflated layout into the activity's fields, then clears them again
 * in unbind so the activity keeps no view references after teardown. A missing id, or a view of
 * another type, makes the lookup throw when binding.
 */
package com.cj.datacollection.moduel.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;

public class DeviceWorkMainActivity_ViewBinding implements Unbinder {
  private DeviceWorkMainActivity target;

  @UiThread
  public DeviceWorkMainActivity_ViewBinding(DeviceWorkMainActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when this lookup fails.
    target.titleDevice = Utils.findRequiredViewAsType(source, R.id.title_device, "field 'titleDevice'", TitleBar.class);
    target.vpDevicePager = Utils.findRequiredViewAsType(source, R.id.vp_device_pager, "field 'vpDevicePager'", NoScrollViewPager.class);
    target.bvDeviceNavigation = Utils.findRequiredViewAsType(source, R.id.bv_device_navigation, "field 'bvDeviceNavigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWorkMainActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDevice = null;
    target.vpDevicePager = null;
    target.bvDeviceNavigation = null;
  }
}
