/*
 * Binds SoftwareActivity's version TextView when constructed and clears it in unbind, which throws
 * if called a second time.
 */
package com.cj.datacollection.moduel.home.activity;

import com.cj.datacollection.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SoftwareActivity_ViewBinding implements Unbinder {
  private SoftwareActivity target;

  @UiThread
  public SoftwareActivity_ViewBinding(SoftwareActivity target, View source) {
    this.target = target;

    // Throws if tv_version_name is missing from source or is not a TextView.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind throws.
    this.target = null;

    target.tvVersionName = null;
  }
}
