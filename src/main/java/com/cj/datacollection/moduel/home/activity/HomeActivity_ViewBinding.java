/*
 * ButterKnife binding for HomeActivity. The constructor looks up each annotated view by id in the
 * source view, assigns it to the matching activity field, and gives each clickable one a debounced
 * listener that forwards to onViewClicked. workMain and workMainAlt get only a listener and no
 * field. The binding keeps its own reference to every view with a listener so that unbind, which
 * must run at most once after the constructor, can detach them and null the activity's fields.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.google.android.material.appbar.AppBarLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private HomeActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners it
   * added.
   */
  private View btnQuickSjcjView;

  private View btnQuickSosView;

  private View btnQuickSetView;

  private View ivCjView;

  private View ivSosView;

  private View ivBxView;

  private View ivSetView;

  private View carderrorView;

  private View workMainView;

  private View workMainAltView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.ablBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'ablBar'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_quickSJCJ, "field 'btnQuickSjcj' and method 'onViewClicked'");
    // castView checks that the found view really is a FancyButton before it is stored in the
    // activity field.
    target.btnQuickSjcj = Utils.castView(view, R.id.btn_quickSJCJ, "field 'btnQuickSjcj'", FancyButton.class);
    btnQuickSjcjView = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which picks the
    // action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quickSos, "field 'btnQuickSos' and method 'onViewClicked'");
    target.btnQuickSos = Utils.castView(view, R.id.btn_quickSos, "field 'btnQuickSos'", FancyButton.class);
    btnQuickSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quickSet, "field 'btnQuickSet' and method 'onViewClicked'");
    target.btnQuickSet = Utils.castView(view, R.id.btn_quickSet, "field 'btnQuickSet'", FancyButton.class);
    btnQuickSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.home_swipeLayout, "field 'homeSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cj, "field 'ivCj' and method 'onViewClicked'");
    target.ivCj = Utils.castView(view, R.id.iv_cj, "field 'ivCj'", ImageView.class);
    ivCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sos, "field 'ivSos' and method 'onViewClicked'");
    target.ivSos = Utils.castView(view, R.id.iv_sos, "field 'ivSos'", ImageView.class);
    ivSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bx, "field 'ivBx' and method 'onViewClicked'");
    target.ivBx = Utils.castView(view, R.id.iv_bx, "field 'ivBx'", ImageView.class);
    ivBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.carderror, "field 'carderror' and method 'onViewClicked'");
    target.carderror = Utils.castView(view, R.id.carderror, "field 'carderror'", CardView.class);
    carderrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only has a click handler, so nothing is assigned on the activity; it is kept in
    // workMainView for unbind.
    view = Utils.findRequiredView(source, R.id.workMain, "method 'onViewClicked'");
    workMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as workMain: it shares the same branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.workMainAlt, "method 'onViewClicked'");
    workMainAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields so it no longer holds these views.
    target.ablBar = null;
    target.btnQuickSjcj = null;
    target.btnQuickSos = null;
    target.btnQuickSet = null;
    target.marqueeView = null;
    target.homeRecyclerView = null;
    target.homeSwipeLayout = null;
    target.ivCj = null;
    target.ivSos = null;
    target.ivBx = null;
    target.ivSet = null;
    target.banner = null;
    target.carderror = null;

    // Detaches each listener, since each one references the activity through target, and then
    // drops the view reference.
    btnQuickSjcjView.setOnClickListener(null);
    btnQuickSjcjView = null;
    btnQuickSosView.setOnClickListener(null);
    btnQuickSosView = null;
    btnQuickSetView.setOnClickListener(null);
    btnQuickSetView = null;
    ivCjView.setOnClickListener(null);
    ivCjView = null;
    ivSosView.setOnClickListener(null);
    ivSosView = null;
    ivBxView.setOnClickListener(null);
    ivBxView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    carderrorView.setOnClickListener(null);
    carderrorView = null;
    workMainView.setOnClickListener(null);
    workMainView = null;
    workMainAltView.setOnClickListener(null);
    workMainAltView = null;
  }
}
