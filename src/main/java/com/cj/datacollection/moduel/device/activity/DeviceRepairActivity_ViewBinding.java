/*
 * Looks up the required ZBarView by id and stores it in DeviceRepairActivity's zbarview field,
 * throwing if the view is missing or is not a ZBarView. unbind clears the field and throws
 * IllegalStateException on a second call.
 */
package com.cj.datacollection.moduel.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cj.datacollection.R;

public class DeviceRepairActivity_ViewBinding implements Unbinder {
  private DeviceRepairActivity target;

  @UiThread
  public DeviceRepairActivity_ViewBinding(DeviceRepairActivity target, View source) {
    this.target = target;

    target.zbarview = Utils.findRequiredViewAsType(source, R.id.change_device_zbarview, "field 'zbarview'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarview = null;
  }
}
