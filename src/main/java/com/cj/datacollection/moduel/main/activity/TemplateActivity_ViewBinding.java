/*
 * Puts the template screen's title bar, content layout, bottom navigation and nested scroll view
 * into the activity's fields, failing with a message naming the field if any id is missing or has
 * the wrong type. unbind nulls the four fields and throws if called twice.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.hjq.bar.TitleBar;
import com.luseen.spacenavigation.SpaceNavigationView;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    target.mainTemplateTitle = Utils.findRequiredViewAsType(source, R.id.main_template_title, "field 'mainTemplateTitle'", TitleBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", SpaceNavigationView.class);
    target.nsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'nsview'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.mainTemplateTitle = null;
    target.llContent = null;
    target.space = null;
    target.nsview = null;
  }
}
