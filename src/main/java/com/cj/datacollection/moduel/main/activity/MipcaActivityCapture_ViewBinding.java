/*
 * Puts the scan view with id zbarview into the capture activity's zbarview field when constructed
 * from a root view, and clears that field on unbind. A second unbind throws IllegalStateException
 * because the first one nulls the target reference.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cj.datacollection.R;

public class MipcaActivityCapture_ViewBinding implements Unbinder {
  private MipcaActivityCapture target;

  @UiThread
  public MipcaActivityCapture_ViewBinding(MipcaActivityCapture target, View source) {
    this.target = target;

    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MipcaActivityCapture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarview = null;
  }
}
