/*
 * Connects AboutActivity's fields to views found under a root view and routes taps on the download
 * text to onViewClicked. The constructor fails at once if any id is missing or has the wrong view
 * type. unbind clears the fields and the listener, and it may run only once.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View tvDownloadView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field \'tvVersion\'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field \'ivQRCode\'", ImageView.class);
    // The error text names both the field and the click method, because this one view serves both.
    View view = Utils.findRequiredView(source, R.id.tv_download, "field \'tvDownload\' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field \'tvDownload\'", TextView.class);
    tvDownloadView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not start the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.downloadlay = Utils.findRequiredViewAsType(source, R.id.downloadlay, "field \'downloadlay\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvVersion = null;
      target.ivQRCode = null;
      target.tvDownload = null;
      target.downloadlay = null;
      this.tvDownloadView.setOnClickListener(null);
      this.tvDownloadView = null;
    }
  }
}
