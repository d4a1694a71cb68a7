package com.cj.datacollection.moduel.dialog;

import android.view.View;

import com.blankj.utilcode.util.w;
import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;

import java.util.HashMap;

/**
 * Selection dialog backed by a CheckableAdapter, with a minimum-count check before the result is
 * delivered.
 */
public final class SelectDialog2$Builder
        extends UIDialog$Builder<SelectDialog2$Builder> {

    /**
     * 适配器
     */
    private CheckableAdapter provider;

    /**
     * 多选弹窗监听器
     */
    private MapResultListenerB listener;

    protected SelectDialog2$Builder() {
        super(null);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            HashMap titleDataID = provider.getCheckedItems();
            // At least getCheckedPosition() items must be checked. Otherwise select_min is
            // formatted with that count and passed to w.a, and the dialog stays open.
            if (titleDataID.size() >= provider.getCheckedPosition()) {

                dismissIfAuto();

                if (listener != null) {
                    listener.onResult(getDialog(), titleDataID);
                }
            } else {
                w.a(String.format(getString(R.string.select_min), Integer.valueOf(provider.getCheckedPosition())));
            }

        } else if (id == R.id.tv_dialog_confirm) {

            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }
}
