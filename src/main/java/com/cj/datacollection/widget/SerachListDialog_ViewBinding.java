/*
 * Binds the fields of SerachListDialog: the constructor looks up the required views by id inside
 * source and assigns them to target, and unbind clears them again.
 */
package com.cj.datacollection.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class SerachListDialog_ViewBinding implements Unbinder {
  private SerachListDialog target;

  @UiThread
  public SerachListDialog_ViewBinding(SerachListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view found is not of
    // the requested type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", ClearEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachListDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.recyclerview = null;
  }
}
