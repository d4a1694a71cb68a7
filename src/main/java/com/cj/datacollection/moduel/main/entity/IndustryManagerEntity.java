/*
 * Acts as an expandable parent node in the adapter library's node tree, pairing one AppIndustry
 * with the child nodes listed under it.
 */
package com.cj.datacollection.moduel.main.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.cj.datacollection.moduel.entity.AppIndustry;

import java.util.List;

public class IndustryManagerEntity extends BaseExpandNode implements NodeFooterImp {


    /**
     * 具体单位信息父节点列表
     */
    private AppIndustry industry;
    private List<BaseNode> childUnit;

    public void setChildUnit(List<BaseNode> childUnit) {
        this.childUnit = childUnit;
    }

    /**
     * The adapter reads a node's children through this method, so the list passed to setChildUnit
     * is what appears beneath this industry when it is expanded.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childUnit;
    }

    /**
     * Returning null tells the adapter that this node has no footer row.
     */
    @Override
    public BaseNode getFooterNode() {
        return null;
    }

    public List<BaseNode> getChildUnit() {
        return childUnit;
    }


    public AppIndustry getIndustry() {
        return industry;
    }

    public void setIndustry(AppIndustry industry) {
        this.industry = industry;
    }
}
