/*
 * Receives the multi-select result for a formula row and writes the chosen texts into the row's
 * bar, joined by '&'. When any chosen item is editable, it then opens TemplateActivity's input
 * dialog.
 */
package com.cj.datacollection.moduel.main.activity;

import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.dialog.MultiSelectResultListener;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

import java.util.HashMap;
import java.util.Map;

class MultiSelectListener implements MultiSelectResultListener<ShowFormula.DataBean> {
    final FormulaClickListener clickListener;

    MultiSelectListener(FormulaClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onResult(BaseDialog dialog, HashMap<Integer, ShowFormula.DataBean> results) {
        String joined = "";
        boolean edit = false;
        ShowFormula.DataBean item = null;
        // 选中项以 & 连接
        for (Map.Entry<Integer, ShowFormula.DataBean> e : results.entrySet()) {
            item = e.getValue();
            if (item.isEdit() && !edit) {
                edit = true;
            }
            // Every text gets a trailing '&', which the step below cuts off, so picks A and B give
            // "A&B". An empty result leaves joined empty and blanks the bar.
            joined += item.getText() + "&";
        }

        if (!StringUtils.isEmpty(joined)) {
            joined = joined.substring(0, joined.length() - 1);
        }
        clickListener.bar.setRightText(joined);

        clickListener.activity.isDetailMode();
        // item holds the last entry in the map's iteration order, and that entry is what the input
        // dialog edits. In multiple mode the typed text is appended to the bar after another '&'.
        if (edit) {
            clickListener.activity.showInputDialog(clickListener.bar, item, true);
        }
    }

    @Override
    public void onDismiss(BaseDialog baseDialog) {

    }
}
