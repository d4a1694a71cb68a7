/*
 * ButterKnife binding that finds the pull-to-refresh list in the fragment's inflated view and
 * stores it in the fragment's field. unbind nulls that field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.cj.datacollection.moduel.sos.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.pulltorefreshlistview.PullToRefreshListView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a PullToRefreshListView.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'", PullToRefreshListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshListView = null;
  }
}
