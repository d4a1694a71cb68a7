/*
 * Connects a PhotoAdapter.ViewHolder's image and checkbox fields to views in its row, and clears
 * those fields again. The constructor must run before the fields are used. unbind may be called
 * only once.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.datacollection.R;

public final class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PhotoAdapter.ViewHolder target;

    @UiThread
    public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or has a different type, so a
        // layout change fails when the row is bound.
        target.mImageView = Utils.findRequiredViewAsType(view, R.id.image_view_photo, "field 'mImageView'", ImageView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_photo, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PhotoAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageView = null;
        target.mCheckBox = null;
    }

}
