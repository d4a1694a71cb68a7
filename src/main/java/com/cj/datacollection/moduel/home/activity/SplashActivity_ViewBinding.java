/*
 * Binds the avi loading indicator from the given view into SplashActivity and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.cj.datacollection.moduel.home.activity;

import com.cj.datacollection.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks R.id.avi or the view has another type.
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.avi = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
