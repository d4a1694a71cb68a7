/*
 * Fills RecordDataFragment's drop-down menu, recycler view and swipe layout fields from the
 * inflated layout and clears them again. The constructor resolves each id as a required view of
 * the field's declared type, the DropDownMenu included. unbind nulls all three fields and drops
 * the target, so a second unbind throws IllegalStateException.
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
import com.cj.datacollection.widget.DropDownMenu.DropDownMenu;

public class RecordDataFragment_ViewBinding implements Unbinder {
  private RecordDataFragment target;

  @UiThread
  public RecordDataFragment_ViewBinding(RecordDataFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the lookup in its error message.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recycler_view, "field 'recordRecyclerView'", RecyclerView.class);
    target.recordSwipeLayout = Utils.findRequiredViewAsType(source, R.id.record_swipe_layout, "field 'recordSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.recordRecyclerView = null;
    target.recordSwipeLayout = null;
  }
}
