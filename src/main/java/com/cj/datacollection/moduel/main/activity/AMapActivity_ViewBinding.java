/*
 * ButterKnife view binding for AMapActivity: the constructor looks up the map, the list and two
 * image views in source, stores them in the activity's fields and routes clicks on both images to
 * onViewClicked through debounced listeners. unbind reverses this once, clearing the fields and
 * the listeners; the target field doubles as the guard, so a second unbind throws.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.cj.datacollection.R;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  private View viewIvCenterLocation;

  private View viewIvLocation;

  @UiThread
  public AMapActivity_ViewBinding(final AMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_center_location, "field 'ivCenterLocation' and method 'onViewClicked'");
    target.ivCenterLocation = Utils.castView(view, R.id.iv_center_location, "field 'ivCenterLocation'", ImageView.class);
    viewIvCenterLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any later unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    AMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.recyclerview = null;
    target.ivCenterLocation = null;
    target.ivLocation = null;

    viewIvCenterLocation.setOnClickListener(null);
    viewIvCenterLocation = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
  }
}
