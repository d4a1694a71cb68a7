/*
 * Looks up GuideActivity's pager, dot row and button under a root view, failing at once if any is
 * missing or has the wrong type, and nulls them again in unbind. No click listener is set here;
 * GuideActivity attaches the button's listener itself in initViews.
 */
package com.cj.datacollection.moduel.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;
    // A missing id or a view that is not a ViewPager throws here, before initViews uses the pager.
    target.guideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field \'guideViewpager\'", ViewPager.class);
    target.guideDots = Utils.findRequiredViewAsType(source, R.id.guide_dots, "field \'guideDots\'", LinearLayout.class);
    target.guideBtn = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field \'guideBtn\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // unbind may run only once; the first call clears target, so a later call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.guideViewpager = null;
      target.guideDots = null;
      target.guideBtn = null;
    }
  }
}
