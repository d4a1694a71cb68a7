/*
 * Multi-select dialog built on UIDialog.Builder's base layout. A click on the view with id
 * tv_dialog_cancel reads the chosen items from the SelectionAdapter. Once the minimum count is
 * met, it closes the dialog and hands the items to the SelectionResultListener. A click on
 * tv_dialog_confirm closes the dialog and reports onDismiss.
 */
package com.cj.datacollection.moduel.dialog;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;

import java.util.HashMap;

public final class SelectDialog {

public static final class Builder
        extends UIDialog.Builder<SelectDialog.Builder> {
    /**
     * 适配器
     */
    private SelectionAdapter provider;

    /**
     * 多选弹窗监听器
     */
    private SelectionResultListener listener;

    protected Builder() {
        super(null);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            HashMap titleDataID = provider.getSelectedItems();
            // At least getSelectedPosition() items must be selected. Otherwise select_min is
            // formatted with that count and passed to ToastUtils.showShort, and the dialog stays open.
            if (titleDataID.size() >= provider.getSelectedPosition()) {

                // Closing happens before onResult; after setAutoDismiss(false) the dialog stays
                // shown and the listener has to close it.
                dismissIfAuto();

                if (listener != null) {
                    listener.onResult(getDialog(), titleDataID);
                }
            } else {
                ToastUtils.showShort(String.format(getString(R.string.select_min), provider.getSelectedPosition()));
            }

        } else if (id == R.id.tv_dialog_confirm) {

            // This path does no selection count check; it only closes and reports.
            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }
}
}
