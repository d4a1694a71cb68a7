/*
 * Holds one collected record for display in a list. The display part is the unit, industry, data
 * type, upload time and an integer upload state. The lookup part is the record id, template id and
 * equipment id, and the payload itself is kept as one string.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

public class RecordItemData implements Serializable {
    private String unitName;
    private String industryName;
    private String dataType;
    private String uploadTime;
    /**
     * A plain int, so an unset state reads as 0; what each number means is decided by the code
     * that writes it.
     */
    private int uploadState;

    private String id;
    private String templateId;
    private String equipId;
    /**
     * The whole record payload as a single string; its format is set by whoever fills it.
     */
    private String data;

    public String getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
