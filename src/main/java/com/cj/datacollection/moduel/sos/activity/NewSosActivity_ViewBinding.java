/*
 * Connects NewSosActivity's bottomBar field to the view with id R.id.bottom_bar, and clears that
 * field again on unbind.
 */
package com.cj.datacollection.moduel.sos.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.BottomBar;

public class NewSosActivity_ViewBinding implements Unbinder {
    private NewSosActivity target;

    @UiThread
    public NewSosActivity_ViewBinding(NewSosActivity target, View source) {
        this.target = target;

        // Throws an exception naming field 'bottomBar' if the view is absent or is not a
        // BottomBar.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSosActivity target = this.target;
        // A second unbind throws, because the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBar = null;
    }
}
