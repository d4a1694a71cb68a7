/*
 * Connects MapCompanyActivity's annotated fields and its click method to views under a given root,
 * and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * activity. It wires both location icons to the activity's onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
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
import com.cj.datacollection.widget.SearchView.SearchView;
import com.hjq.bar.TitleBar;

public class MapCompanyActivity_ViewBinding implements Unbinder {
  private MapCompanyActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvCenterLocation;

  private View viewIvLocation;

  @UiThread
  public MapCompanyActivity_ViewBinding(final MapCompanyActivity target, View source) {
    // findRequired lookups throw when an id is missing from source, naming the field in the
    // message, so every bound view must exist in the layout.
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_center_location, "field 'ivCenterLocation' and method 'onViewClicked'");
    target.ivCenterLocation = Utils.castView(view, R.id.iv_center_location, "field 'ivCenterLocation'", ImageView.class);
    viewIvCenterLocation = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.captureTitle = Utils.findRequiredViewAsType(source, R.id.capture_title, "field 'captureTitle'", TitleBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCompanyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mapview = null;
    target.recyclerview = null;
    target.ivCenterLocation = null;
    target.ivLocation = null;
    target.captureTitle = null;
    target.searchView = null;

    viewIvCenterLocation.setOnClickListener(null);
    viewIvCenterLocation = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
  }
}
