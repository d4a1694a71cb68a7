package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.w;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateSelectDialogAdapter extends BaseQuickAdapter<ShowFormula.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.e.d_2, com.chad.library.adapter.base.e.b_2 {

    private Map<String, List<Boolean>> checks = new HashMap<>();

    public TemplateSelectDialogAdapter() {
        super(R.layout.item_load_formula);
        a(new int[]{R.id.item_text});
    }

    @Override
    public void b(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        w.a("324324324" + position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowFormula.DataBean item) {
        helper.a(R.id.item_text_name, item.getText());
        helper.a(R.id.item_row_num, item.getValue());
        helper.a(R.id.id_spinner_name, item.getTitle());

        // Both branches set item_edit_view, so a recycled row does not keep the previous item's
        // edit state.
        if (item.isEdit()) {

            helper.a(R.id.item_edit_view, false);
            helper.b(R.id.item_edit_view, true);

        }else {
            helper.a(R.id.item_edit_view, true);
        }

    }

    @Override
    public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        w.a(">>>");
    }
}
