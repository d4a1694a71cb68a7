/*
 * Opens the choice dialog for one formula-driven SettingBar row of TemplateActivity. The pick goes
 * to SingleSelectListener or MultiSelectListener, which reach the activity, the row and its field
 * name through this listener's fields. When formula.isSingle() is true a centred single-select
 * dialog opens; otherwise a multi-select dialog opens with earlier choices re-checked from the
 * bar's '&'-joined text.
 */
package com.cj.datacollection.moduel.main.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.moduel.dialog.TemplateMultipleDialog;
import com.cj.datacollection.moduel.dialog.TemplateSelectDialog;
import com.cj.datacollection.moduel.main.entity.ShowFormula;
import com.cj.datacollection.widget.SettingBar;

import java.util.List;

class FormulaClickListener implements View.OnClickListener {
    final TemplateActivity activity;
    final ShowFormula formula;
    final SettingBar bar;
    /**
     * fieldName is the camel field name that SingleSelectListener lower-cases to read the stored
     * value in detail mode. dialogTitle becomes the multi-select title, and "请选择" is used when it
     * is empty.
     */
    final String fieldName, dialogTitle;

    FormulaClickListener(TemplateActivity act, final ShowFormula formula, final SettingBar bar, String fieldName, String dialogTitle) {
        this.activity = act;
        this.formula = formula;
        this.bar = bar;
        this.fieldName = fieldName;

        this.dialogTitle = dialogTitle;
    }

    @Override
    public void onClick(View v) {
        int[] checkedItemIds = new int[]{};
        List<ShowFormula.DataBean> items = formula.getData();

        if (formula.isSingle()) {
            new TemplateSelectDialog.Builder(activity)
                .setGravity(Gravity.CENTER)
                .setData(items)
                .setListener(new SingleSelectListener(this))
                .show();
        } else {
            // parseSelectedIndices needs API level N for its stream. Below that, checkedItemIds
            // stays the empty array and the dialog opens with nothing checked; on N and later, bar
            // text "A&B" re-checks the items whose texts are A and B.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                checkedItemIds = activity.parseSelectedIndices(items, bar.getRightText().toString());
            }

            new TemplateMultipleDialog.Builder(activity)
                .setTitle(StringUtils.isEmpty(this.dialogTitle) ? "请选择" : this.dialogTitle)
                .setData(items)
                .setSelected(checkedItemIds)
                .setListener(new MultiSelectListener(this))
                .show();
        }
    }
}
