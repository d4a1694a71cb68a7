/*
 * Same flow as SelectDialog, but over a CheckableAdapter and a CheckResultListener. The view with
 * id tv_dialog_cancel delivers the checked items to onResult once enough are checked, first
 * closing the dialog when auto-dismiss is on. The view with id tv_dialog_confirm just closes the
 * dialog and calls onDismiss.
 */
package com.cj.datacollection.moduel.dialog;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;

import java.util.HashMap;

public final class SelectDialog2 {

public static final class Builder
        extends UIDialog.Builder<SelectDialog2.Builder> {

    /**
     * 适配器
     */
    private CheckableAdapter provider;

    /**
     * 多选弹窗监听器
     */
    private CheckResultListener listener;

    protected Builder() {
        super(null);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            HashMap titleDataID = provider.getCheckedItems();
            // At least getCheckedPosition() items must be checked. Otherwise select_min is
            // formatted with that count and passed to ToastUtils.showShort, and the dialog stays open.
            if (titleDataID.size() >= provider.getCheckedPosition()) {

                // onResult fires after dismissIfAuto, so with auto-dismiss off the listener
                // decides whether the dialog closes.
                dismissIfAuto();

                if (listener != null) {
                    listener.onResult(getDialog(), titleDataID);
                }
            } else {
                ToastUtils.showShort(String.format(getString(R.string.select_min), provider.getCheckedPosition()));
            }

        } else if (id == R.id.tv_dialog_confirm) {

            // Leaving this way skips the checked-count test.
            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }
}
}
