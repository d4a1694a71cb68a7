/*
 * Binds RuleFragment's recycler view and refresh layout from the inflated root, and clears them on
 * unbind. findRequiredViewAsType throws if either id is missing or has the wrong type. unbind
 * nulls the stored target first, so a second call throws IllegalStateException instead of clearing
 * twice.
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

public class RuleFragment_ViewBinding implements Unbinder {
    private RuleFragment target;

    @UiThread
    public RuleFragment_ViewBinding(RuleFragment target, View source) {
        this.target = target;

        target.ruleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rule_recycler_view, "field 'ruleRecyclerView'", RecyclerView.class);
        target.ruleSwipeLayout = Utils.findRequiredViewAsType(source, R.id.rule_swipe_layout, "field 'ruleSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ruleRecyclerView = null;
        target.ruleSwipeLayout = null;
    }
}
