/*
 * Binds each AppUnit to an item_company row, putting the company name in the title view and its
 * address in the address view, through the list library's quick adapter.
 */
package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppUnit;

public class CompanyAdapter extends BaseQuickAdapter<AppUnit, BaseViewHolder> {

    public CompanyAdapter() {
        super(R.layout.item_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppUnit item) {
        helper.setText(R.id.title, item.getCompanyname());
        helper.setText(R.id.address, item.getCompanyAddress());
    }
}
