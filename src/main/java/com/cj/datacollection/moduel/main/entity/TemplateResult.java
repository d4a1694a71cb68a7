/*
 * Bundles one template header (TemplateT) with its field rows (TemplateBList); both parts are null
 * until set.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;
import java.util.List;

public class TemplateResult implements Serializable {


    /**
     * The getter returns this list itself, so changes made through it show up in the result.
     */
    private List<TemplateBList> templateBList;

    private TemplateT templateT;

    public List<TemplateBList> getTemplateBList() {
        return templateBList;
    }

    public TemplateT getTemplateT() {
        return templateT;
    }

    public void setTemplateBList(List<TemplateBList> templateBList) {
        this.templateBList = templateBList;
    }

    public void setTemplateT(TemplateT templateT) {
        this.templateT = templateT;
    }
}
