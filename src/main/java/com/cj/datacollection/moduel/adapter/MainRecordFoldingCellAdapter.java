/*
 * Binds upload records to folding cells, each with a compact title face and an expanded content
 * face. Both faces are filled on every bind from the same record. Upload state 0 marks a record as
 * not yet submitted, and any other value marks it as submitted. The two states differ in label,
 * icon and background colour. Taps on btn_edit are registered as child clicks.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.main.entity.RecordItemData;
import com.cj.datacollection.utils.StringUtils;

public class MainRecordFoldingCellAdapter extends BaseQuickAdapter<RecordItemData, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule, com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener
{
    public MainRecordFoldingCellAdapter()
    {
        super(R.layout.item_record_folding);
        // Registering btn_edit makes the library send taps on that button to any child-click
        // listener set on this adapter, not to the item-click path.
        addChildClickViewIds(R.id.btn_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordItemData item)
    {
        // 折叠状态
        helper.setText(R.id.time, item.getUploadTime().split(" ")[0]);
        // getUploadTime must hold a space. The text before the first space goes to time, and the
        // text after it goes to tv_record_time. A value with no space makes index 1 throw.
        helper.setText(R.id.tv_record_time, item.getUploadTime().split(" ")[1]);
        // The label is the industry name followed by "-" and the data type, or by a single space
        // when the type is empty. For example, name 网吧 with type A gives 网吧-A.
        helper.setText(R.id.industry_name, item.getIndustryName() + (StringUtils.isEmpty(item.getDataType()) ? " " : "-" + item.getDataType()));
        helper.setText(R.id.tv_record_unit, item.getUnitName());
        // The folded face strips newlines so the data fits on one line, while second_data_msg
        // keeps the full text.
        helper.setText(R.id.data_msg, item.getData().replace("\n",""));

        helper.setText(R.id.second_industry_name, item.getIndustryName() + (StringUtils.isEmpty(item.getDataType()) ? " " : "-" + item.getDataType()));
        helper.setText(R.id.second_name, item.getUnitName());
        helper.setText(R.id.second_data_msg, item.getData());
        helper.setText(R.id.tv_upload_time, item.getUploadTime());
        // Only the exact value 0 counts as pending. Both the title view and the content view are
        // recoloured, so the two faces match whichever face is showing.
        if (item.getUploadState() == 0) {
            helper.setText(R.id.tv_record_state, "未提交");
            helper.setImageResource(R.id.up_load_bg,R.mipmap.upload_pending);
            helper.setBackgroundColor(R.id.record_title_view,getContext().getResources().getColor(R.color.record_not_uploaded));
            helper.setBackgroundColor(R.id.cell_content_view,getContext().getResources().getColor(R.color.record_not_uploaded));
        }else {
            helper.setText(R.id.tv_record_state, "已提交");
            helper.setImageResource(R.id.up_load_bg,R.mipmap.upload_done);
            helper.setBackgroundColor(R.id.record_title_view,getContext().getResources().getColor(R.color.record_uploaded));
            helper.setBackgroundColor(R.id.cell_content_view,getContext().getResources().getColor(R.color.record_uploaded));
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {

    }
}
