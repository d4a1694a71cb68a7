/*
 * Binds ShowFormula.DataBean items to rows that show text, value and title. The edit section
 * appears only for items flagged as editable. Clicks on the row and on item_text only show short
 * toasts.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateSelectDialogAdapter extends BaseQuickAdapter<ShowFormula.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    private Map<String, List<Boolean>> checks = new HashMap<>();

    public TemplateSelectDialogAdapter() {
        super(R.layout.item_load_formula);
        // Registers item_text so onItemChildClick receives taps on it.
        addChildClickViewIds(new int[]{R.id.item_text});
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ToastUtils.showShort("324324324" + position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowFormula.DataBean item) {
        helper.setText(R.id.item_text_name, item.getText());
        helper.setText(R.id.item_row_num, item.getValue());
        helper.setText(R.id.id_spinner_name, item.getTitle());

        // In the editable case, the edit view is made un-gone and then visible. In the other case,
        // setGone(true) removes it from layout, freeing its space.
        if (item.isEdit()) {

            helper.setGone(R.id.item_edit_view, false);
            helper.setVisible(R.id.item_edit_view, true);

        }else {
            helper.setGone(R.id.item_edit_view, true);
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        ToastUtils.showShort(">>>");
    }
}
