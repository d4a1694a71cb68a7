package com.cj.datacollection.moduel.main.entity;

import com.chad.library.adapter.base.d.c.a_2;
import com.chad.library.adapter.base.d.c.b_2;
import com.chad.library.adapter.base.d.c.c_2;
import com.cj.datacollection.moduel.entity.AppIndustry;

import java.util.List;

public class IndustryManagerEntity extends a_2 implements c_2 {


    /**
     * 具体单位信息父节点列表
     */
    private AppIndustry industry;
    private List<b_2> childUnit;

    public void setChildUnit(List<b_2> childUnit) {
        this.childUnit = childUnit;
    }

    /**
     * Returns the very list held in childUnit, so whatever is passed to setChildUnit is also what
     * the child-node lookup sees.
     */
    @Override
    public List<b_2> getChildNode() {
        return childUnit;
    }

    /**
     * Always returns null. This entity supplies no footer node.
     */
    @Override
    public b_2 getFooterNode() {
        return null;
    }

    public List<b_2> getChildUnit() {
        return childUnit;
    }


    public AppIndustry getIndustry() {
        return industry;
    }

    public void setIndustry(AppIndustry industry) {
        this.industry = industry;
    }
}
