/*
 * Binds each RuleData record to a folding-cell row layout. The row shows a short form and a
 * detailed form. convert turns the numeric database-type code into a display name and picks the
 * view SQL or the scan SQL by table type. It splits addTime on a space, sending the first part to
 * add_time and the second to end_time, and writes the same values into both groups of views. The
 * item-click and child-click callbacks are implemented with empty bodies.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.device.entity.RuleData;

public class RuleRecordFoldingCellAdapter extends BaseQuickAdapter<RuleData, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule, com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {


    public RuleRecordFoldingCellAdapter() {
        super(R.layout.item_rule_record_folding);
        // Registers rule_item_view as a child-click target so the base adapter dispatches
        // child-click events for it.
        addChildClickViewIds(new int[]{R.id.rule_item_view});
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleData item) {
        String dbTypeKey = item.getDbtype();
        String  dbTypeVale = "";
        // Maps the code to a display label, and any code not listed falls to the default label.
        // getDbtype must not return null, because switching on a null String throws a
        // NullPointerException.
        switch (dbTypeKey){
            case "11": dbTypeVale = "MSSQLServer2000";break;
            case "12": dbTypeVale = "MSSQLServer2005";break;
            case "13": dbTypeVale = "MSSQLServer2008";break;
            case "14": dbTypeVale = "MSSQLServer2012以上";break;
            case "21": dbTypeVale = "Oracle8";break;
            case "22": dbTypeVale = "Oracle9";break;
            case "23": dbTypeVale = "Oracle10";break;
            case "24": dbTypeVale = "Oracle11";break;
            case "25": dbTypeVale = "Oracle12";break;
            case "31": dbTypeVale = "MySql5";break;
            case "41": dbTypeVale = "DB2";break;
            default: dbTypeVale = "其他";break;
        }

        String tableType = item.getTableType();

        String scanSql = item.getScanSql();
        String tableTypeText = "";
        // Only the exact string "V" counts as a view rule and shows getViewSql. Any other value,
        // including null, is labelled a table rule and shows getScanSql.
        if (StringUtils.equals(tableType,"V")) {
            tableTypeText = "视图规则";
            scanSql = item.getViewSql();
        }else{
            tableTypeText = "表规则";
            scanSql = item.getScanSql();
        }
        String addTime = item.getAddTime();
        // Keeps two slots so both setText calls below always get a string. For "A B" the slots
        // become {"A","B"}. For "A" the second stays "". For "A B C" only the first two parts are
        // copied.
        String[] addTimeAttr = new String[]{"",""};
        if (!StringUtils.isSpace(item.getAddTime())) {
            String[] parts = item.getAddTime().split(" ");
            System.arraycopy(parts, 0, addTimeAttr, 0, Math.min(parts.length, addTimeAttr.length));

        }
        helper.setText(R.id.add_time, addTimeAttr[0]);
        helper.setText(R.id.end_time, addTimeAttr[1]);
        helper.setText(R.id.equip_num, item.getEquipNum());
        helper.setText(R.id.rule_type, tableTypeText);
        helper.setText(R.id.dbtype, "数据库类型："+dbTypeVale);
        helper.setText(R.id.remark, "备注："+item.getRemark());

        // The second set of views shows the full, unsplit addTime and the chosen SQL text.
        helper.setText(R.id.tx_equip_num, item.getEquipNum());
        helper.setText(R.id.tx_rule_type, tableTypeText);
        helper.setText(R.id.tx_dbtype, dbTypeVale);
        helper.setText(R.id.tx_scan_rule, scanSql);
        helper.setText(R.id.tx_add_time, addTime);
        helper.setImageResource(R.id.button_delete, R.drawable.ic_clear_bg);
        helper.setBackgroundColor(R.id.content, getContext().getResources().getColor(R.color.main_color));
        helper.setBackgroundColor(R.id.cell_title_view, getContext().getResources().getColor(R.color.main_color));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}
