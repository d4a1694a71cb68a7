/*
 * Fills DataFragment's recycler view and swipe layout fields from the inflated layout and clears
 * them again. Each field is looked up as a required view of its declared type. unbind nulls both
 * fields and forgets the target, so a second call throws IllegalStateException.
 */
package com.cj.datacollection.moduel.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the lookup in its error message.
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler_view, "field 'dataRecyclerView'", RecyclerView.class);
    target.dataSwipeLayout = Utils.findRequiredViewAsType(source, R.id.data_swipe_layout, "field 'dataSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecyclerView = null;
    target.dataSwipeLayout = null;
  }
}
