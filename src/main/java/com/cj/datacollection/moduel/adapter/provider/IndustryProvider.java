/*
 * Draws industry nodes for a node-based RecyclerView adapter, showing each industry's name in
 * text_tv.
 */
package com.cj.datacollection.moduel.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.main.entity.IndustryManagerEntity;

/**
 * Binds an industry row. Clicking the row passes its position to expandOrCollapse on the adapter returned by getAdapter.
 */
public class IndustryProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode item) {
        // Any node routed here must be an IndustryManagerEntity or the cast throws
        // ClassCastException, and a null item would fail on getIndustry.
        IndustryManagerEntity managerEntity = (IndustryManagerEntity) item;
        helper.setText(R.id.text_tv, managerEntity.getIndustry().getIndustryName());

    }
    @Override
    public int getLayoutId() {
        return R.layout.item_industry;
    }

    @Override
    public int getItemViewType() {
        // Type 0 separates industry rows from UnitProvider's type 1 when the adapter picks a
        // provider for each node.
        return 0;
    }
    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        //点击open item
        getAdapter().expandOrCollapse(position);
    }
}
