package com.cj.datacollection.moduel.dialog;

import android.view.View;

import com.blankj.utilcode.util.w;
import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;

import java.util.HashMap;

/**
 * Selection dialog. Its tv_dialog_cancel button delivers the selected map only when enough items
 * are chosen.
 */
public final class SelectDialog$Builder
        extends UIDialog$Builder<SelectDialog$Builder> {
    /**
     * 适配器
     */
    private SelectionAdapter provider;

    /**
     * 多选弹窗监听器
     */
    private MapResultListenerA listener;

    protected SelectDialog$Builder() {
        super(null);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            HashMap titleDataID = provider.getSelectedItems();
            // At least getSelectedPosition() items must be selected. Otherwise select_min is
            // formatted with that count and passed to w.a, and the dialog stays open.
            if (titleDataID.size() >= provider.getSelectedPosition()) {

                dismissIfAuto();

                if (listener != null) {
                    listener.onResult(getDialog(), titleDataID);
                }
            } else {
                w.a(String.format(getString(R.string.select_min), Integer.valueOf(provider.getSelectedPosition())));
            }

        } else if (id == R.id.tv_dialog_confirm) {

            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }
}
