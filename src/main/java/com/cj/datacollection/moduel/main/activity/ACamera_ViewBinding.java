/*
 * Connects the views in ACamera's layout to its annotated fields and routes clicks on the three
 * buttons to onViewClicked through debouncing listeners. The constructor looks up each view by id
 * in the source view. unbind reverses this by clearing the fields and detaching the listeners, and
 * it can run only once per binding.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.CustomSurfaceView;
import com.cj.datacollection.widget.ScreenSetting;

import mehdi.sakout.fancybuttons.FancyButton;

public class ACamera_ViewBinding implements Unbinder {
  private ACamera target;

  /**
   * The button views are kept here so that unbind can remove the click listeners it attached.
   */
  private View btnBcrOpenView;

  private View btnBcrPaisheView;

  private View btnBcrExitView;

  @UiThread
  public ACamera_ViewBinding(final ACamera target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or has the wrong type; the quoted text
    // names the field for that error.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", CustomSurfaceView.class);
    target.cameraScreenSetting = Utils.findRequiredViewAsType(source, R.id.screenSetting, "field 'cameraScreenSetting'", ScreenSetting.class);
    target.cameraI = Utils.findRequiredViewAsType(source, R.id.cameraI, "field 'cameraI'", TextView.class);
    target.cameraIndicator = Utils.findRequiredViewAsType(source, R.id.cameraIndicator, "field 'cameraIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bcrOpen, "field 'btnBcrOpen' and method 'onViewClicked'");
    target.btnBcrOpen = Utils.castView(view, R.id.btn_bcrOpen, "field 'btnBcrOpen'", FancyButton.class);
    btnBcrOpenView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to ACamera.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bcrPaishe, "field 'btnBcrPaishe' and method 'onViewClicked'");
    target.btnBcrPaishe = Utils.castView(view, R.id.btn_bcrPaishe, "field 'btnBcrPaishe'", FancyButton.class);
    btnBcrPaisheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bcrExit, "field 'btnBcrExit' and method 'onViewClicked'");
    target.btnBcrExit = Utils.castView(view, R.id.btn_bcrExit, "field 'btnBcrExit'", FancyButton.class);
    btnBcrExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ACamera target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.cameraScreenSetting = null;
    target.cameraI = null;
    target.cameraIndicator = null;
    target.btnBcrOpen = null;
    target.btnBcrPaishe = null;
    target.btnBcrExit = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding, because
    // each anonymous listener still holds the target.
    btnBcrOpenView.setOnClickListener(null);
    btnBcrOpenView = null;
    btnBcrPaisheView.setOnClickListener(null);
    btnBcrPaisheView = null;
    btnBcrExitView.setOnClickListener(null);
    btnBcrExitView = null;
  }
}
