/*
 * Connects NewsListActivity's recycler view and error layout fields to views under the given root,
 * and sends debounced clicks on the error layout to onViewClicked. unbind clears both fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View newsErrorView;

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.news_error, "field 'newsError' and method 'onViewClicked'");
    target.newsError = Utils.castView(view, R.id.news_error, "field 'newsError'", LinearLayout.class);
    newsErrorView = view;
    // Debouncing collapses rapid taps into one reload.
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
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail the check above.
    this.target = null;

    target.newsRecyclerView = null;
    target.newsError = null;

    newsErrorView.setOnClickListener(null);
    newsErrorView = null;
  }
}
