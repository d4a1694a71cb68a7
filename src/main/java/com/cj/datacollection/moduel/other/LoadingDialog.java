/*
 * Keeps at most one wait dialog per instance. show dismisses any current dialog before building a
 * new one, and hide dismisses it and drops the reference.
 */
package com.cj.datacollection.moduel.other;

import android.app.Activity;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.dialog.WaitDialog;

/**
 * description: 进度框，显示时才创建，隐藏后下次再新建
 */
public class LoadingDialog {

    private BaseDialog dialog;

    public void show(Activity activity) {
        show(activity, activity.getString(R.string.common_loading));
    }

    public void show(Activity activity, CharSequence message) {
        hide();
        dialog = new WaitDialog.Builder(activity).setMessage(message).show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so the next show always builds a
        // fresh dialog.
        dialog = null;
    }
}
