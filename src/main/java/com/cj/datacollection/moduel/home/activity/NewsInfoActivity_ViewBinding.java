/*
 * Connects NewsInfoActivity's three Butter Knife fields to views found under the given root and
 * routes error-button clicks to onViewClicked. unbind clears those fields and removes the click
 * listener. It works only once, because a second call throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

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

public class NewsInfoActivity_ViewBinding implements Unbinder {
  private NewsInfoActivity target;

  private View btnErrorView;

  @UiThread
  public NewsInfoActivity_ViewBinding(final NewsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view has another type.
    target.newsWebview = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'newsWebview'", WebView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // One lookup serves both the field and the click handler, and the view is kept in btnErrorView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", FancyButton.class);
    btnErrorView = view;
    // The debouncing listener drops clicks that come in quick succession, so rapid taps trigger
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.newsWebview = null;
    target.frameLayout = null;
    target.btnError = null;

    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
