/*
 * Multi-select dialog whose content, dialog_template_multiple, is added into UIDialog.Builder's
 * base layout. setData and setSelected fill a MultiSelectFormulaAdapter and preselect rows.
 * onClick checks the adapter's selections against its minimum before passing them to the
 * MultiSelectResultListener. The cancel view only closes the dialog and reports onDismiss.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;

import java.util.HashMap;
import java.util.List;

public final class TemplateMultipleDialog {

/**
 * Multi-select dialog. Its tv_dialog_confirm button returns the selections once at least
 * getMinSelect() items are chosen.
 */
public static final class Builder
        extends UIDialog.Builder<TemplateMultipleDialog.Builder> {

    /**
     * 适配器
     */
    private final MultiSelectFormulaAdapter adapter;

    /**
     * 多选弹窗监听器
     */
    private MultiSelectResultListener listener;

    public Builder(Context context) {
        super(context);

        // 设置内容布局
        setContentRes(R.layout.dialog_template_multiple);

        // The RecyclerView comes from the content layout inflated by setContentRes just above, so
        // this lookup must follow it.
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_multiple);
        // With no item animator, rows the adapter updates are redrawn at once, without
        // RecyclerView's default change animation.
        mRecyclerView.setItemAnimator(null);
        adapter = new MultiSelectFormulaAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    初始化数据
    //
    ///////////////////////////////////////////////////////////////////////////
    public TemplateMultipleDialog.Builder setData(List data) {
        adapter.setItems(data);
        return this;
    }

    public TemplateMultipleDialog.Builder setSelected(int... positions) {
        // Positions are handed unchanged to selectPositions; a call with no arguments passes an
        // empty array.
        adapter.selectPositions(positions);
        return this;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_confirm) {
            HashMap mapString = adapter.getSelectedItems();
            // Fewer than getMinSelect() selections keeps the dialog open. The select_min text,
            // formatted with that minimum, is passed to ToastUtils.showShort instead.
            if (mapString.size() >= adapter.getMinSelect()) {

                // Closing comes before onResult; with auto-dismiss off the dialog stays up until
                // the listener closes it.
                dismissIfAuto();

                if (listener != null) {
                    listener.onResult(getDialog(), mapString);
                }
            } else {
                ToastUtils.showShort(String.format(getString(R.string.select_min), adapter.getMinSelect()));
            }

        } else if (id == R.id.tv_dialog_cancel) {

            // Cancelling never checks the selection count.
            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置多选事件
    //
    ///////////////////////////////////////////////////////////////////////////
    public TemplateMultipleDialog.Builder setListener(MultiSelectResultListener listener) {
        // Without a listener, both buttons only close the dialog, and only when auto-dismiss is
        // on.
        this.listener = listener;
        return this;
    }
}
}
