/*
 * Handles a single-select pick for a formula row: the chosen text goes into the row's bar, and an
 * editable item then opens TemplateActivity's input dialog for its extra text.
 */
package com.cj.datacollection.moduel.main.activity;

import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.dialog.PositionItemListener;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

class SingleSelectListener implements PositionItemListener<ShowFormula.DataBean> {
    final FormulaClickListener clickListener;

    SingleSelectListener(FormulaClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, int position, ShowFormula.DataBean item) {
        clickListener.bar.setRightText(item.getText());
        // In detail mode the item's value is first loaded from savedValues under the lower-cased
        // field name, so the input dialog opens with the stored text.
        if (clickListener.activity.isDetailMode()) {
            item.setValue(clickListener.activity.savedValues.getString(clickListener.fieldName.toLowerCase()));
        }
        if (item.isEdit()) {
            clickListener.activity.showInputDialog(clickListener.bar, item, false);
        }
    }

    @Override
    public void onDismiss(BaseDialog baseDialog) {

    }
}
