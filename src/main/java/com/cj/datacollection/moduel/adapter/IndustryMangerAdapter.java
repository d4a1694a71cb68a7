/*
 * Builds a two-level tree list in which industry nodes are drawn by one provider and unit nodes by
 * another. The constructor registers both providers, and only the unit provider receives the click
 * listener. getItemType maps each node's class to the number the node adapter uses to pick a
 * provider.
 */
package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.datacollection.moduel.adapter.provider.IndustryProvider;
import com.cj.datacollection.moduel.adapter.provider.UnitProvider;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.entity.IndustryManagerEntity;

import java.util.List;

public class IndustryMangerAdapter extends BaseNodeAdapter {

    /**
     * The industry provider is added as full-span, so in a grid its rows take the whole width. The
     * listener is handed to the unit provider before that provider is registered.
     */
    public IndustryMangerAdapter(UnitProvider.UnitClickListener listener) {
        addFullSpanNodeProvider(new IndustryProvider());
        UnitProvider unitProvider = new UnitProvider();
        unitProvider.setListener(listener);
        addNodeProvider(unitProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof IndustryManagerEntity) {
            return 0;
        } else if (node instanceof AppUserUnit) {
            return 1;
        }
        return -1;
    }


}
