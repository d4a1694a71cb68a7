/*
 * Binds the WebView, its container frame and the retry button into RuleInfoActivity, and routes
 * button clicks to onViewClicked. unbind clears those fields and detaches the listener, so the
 * view no longer reaches the activity.
 */
package com.cj.datacollection.moduel.device.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RuleInfoActivity_ViewBinding implements Unbinder {
  private RuleInfoActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View btnErrorView;

  @UiThread
  public RuleInfoActivity_ViewBinding(final RuleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // Looked up once as a plain View, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", FancyButton.class);
    btnErrorView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.frameLayout = null;
    target.btnError = null;

    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
