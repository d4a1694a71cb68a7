/*
 * Connects ChangeUserActivity's account list and delete-all views from a root view and sends
 * delete-all taps to onViewClicked. Any missing id or wrong view type throws at bind time. unbind
 * clears the fields and the listener, and it may be called only once.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  private ChangeUserActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached below.
   */
  private View tvDeleteAllView;

  @UiThread
  public ChangeUserActivity_ViewBinding(final ChangeUserActivity target, View source) {
    this.target = target;
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field \'rvUser\'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_delete_all, "field \'tvDeleteAll\' and method \'onViewClicked\'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field \'tvDeleteAll\'", AppCompatTextView.class);
    tvDeleteAllView = view;
    // Debouncing ignores a rapid second tap, so one quick double tap does not open two
    // confirmation dialogs.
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
    ChangeUserActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.rvUser = null;
      target.tvDeleteAll = null;
      this.tvDeleteAllView.setOnClickListener(null);
      this.tvDeleteAllView = null;
    }
  }
}
