/*
 * Binds WorkOrderFragment's recycler view and refresh layout from the inflated root, and clears
 * them on unbind. Each lookup throws if its id is missing or has the wrong type. unbind nulls the
 * stored target before clearing the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class WorkOrderFragment_ViewBinding implements Unbinder {
    private WorkOrderFragment target;

    @UiThread
    public WorkOrderFragment_ViewBinding(WorkOrderFragment target, View source) {
        this.target = target;

        target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recycler_view, "field 'deviceRecyclerView'", RecyclerView.class);
        target.deviceSwipeLayout = Utils.findRequiredViewAsType(source, R.id.device_swipe_layout, "field 'deviceSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceRecyclerView = null;
        target.deviceSwipeLayout = null;
    }
}
