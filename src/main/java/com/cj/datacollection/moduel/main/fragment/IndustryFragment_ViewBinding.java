/*
 * Fills IndustryFragment's recycler view and swipe layout fields from the inflated layout and
 * clears them again. The constructor resolves each id as a required view of the field's type.
 * unbind nulls both fields and drops the target, so calling it twice throws IllegalStateException.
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

public class IndustryFragment_ViewBinding implements Unbinder {
  private IndustryFragment target;

  @UiThread
  public IndustryFragment_ViewBinding(IndustryFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the lookup's error message.
    target.industryRecyclerView = Utils.findRequiredViewAsType(source, R.id.industry_recycler_view, "field 'industryRecyclerView'", RecyclerView.class);
    target.industrySwipeLayout = Utils.findRequiredViewAsType(source, R.id.industry_swipe_layout, "field 'industrySwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryRecyclerView = null;
    target.industrySwipeLayout = null;
  }
}
