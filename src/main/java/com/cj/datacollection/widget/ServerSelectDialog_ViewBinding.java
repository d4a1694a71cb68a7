/*
 * Wires ServerSelectDialog to its layout: the constructor assigns the two lists and the close
 * label found in source, and attaches a debounced click listener to the close view that calls
 * onViewClicked; unbind undoes all of this once.
 */
package com.cj.datacollection.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class ServerSelectDialog_ViewBinding implements Unbinder {
  private ServerSelectDialog target;

  private View closeView;

  @UiThread
  public ServerSelectDialog_ViewBinding(final ServerSelectDialog target, View source) {
    this.target = target;

    View view;
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // The close view is kept separately so unbind can still detach its listener after the target
    // fields are cleared.
    closeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so quick taps do not call dismiss
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerSelectDialog target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.tvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
