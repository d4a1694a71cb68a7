/*
 * Fills MainActivity's bottom navigation, pager and title bar fields from the views with matching
 * ids inside the given source view. findRequiredViewAsType fails if a view is absent or has
 * another type. unbind nulls the fields so the activity no longer holds the views.
 */
package com.cj.datacollection.moduel.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bvHomeNavigation = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'bvHomeNavigation'", BottomNavigationView.class);
        target.vpMainPager = Utils.findRequiredViewAsType(source, R.id.vp_main_pager, "field 'vpMainPager'", NoScrollViewPager.class);
        target.mainDataTitle = Utils.findRequiredViewAsType(source, R.id.main_data_title, "field 'mainDataTitle'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bvHomeNavigation = null;
        target.vpMainPager = null;
        target.mainDataTitle = null;

    }
}
