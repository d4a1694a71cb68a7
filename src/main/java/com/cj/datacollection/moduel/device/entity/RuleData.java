/*
 * Carries one rule's settings as twenty String properties, each with a plain getter and setter and
 * no validation or conversion. Numeric-looking values such as pageNum and pageSize are strings
 * too, and scanSql and viewSql are kept as opaque text, so callers parse or build them.
 * Serializable lets the whole object pass between components in an Intent or Bundle.
 */
package com.cj.datacollection.moduel.device.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, any change to the field list changes the derived id, and
 * older serialized copies then fail to deserialize.
 */
public class RuleData implements Serializable {

    /**
     * Every field is null until it is set.
     */
    private String addTime;
    private String dbtype;
    private String equipNum;
    private String fromWebcode;
    /**
     * id is a String, so comparisons must use equals rather than ==.
     */
    private String id;
    private String industryCode;
    private String infotypeCode;
    private String operatorId;
    /**
     * pageNum and pageSize are text; a value such as "10" must go through Integer.parseInt before
     * arithmetic, and that call throws on null or on non-digit input.
     */
    private String pageNum;
    private String pageSize;
    private String queryTables;
    private String remark;
    /**
     * Stored exactly as received; nothing here escapes or checks the text.
     */
    private String scanSql;
    private String softwareCompanyName;
    private String softwareName;
    private String softwareVersion;
    private String tableType;
    private String tabs;
    /**
     * Holds the field name as text only; this class never reads it.
     */
    private String timeStampFieldName;
    private String viewSql;

    /**
     * Getters return fields unchanged, so an unset value reaches callers as null.
     */
    public String getAddTime() {
        return addTime;
    }

    public String getDbtype() {
        return dbtype;
    }

    public String getEquipNum() {
        return equipNum;
    }

    public String getFromWebcode() {
        return fromWebcode;
    }

    public String getId() {
        return id;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getInfotypeCode() {
        return infotypeCode;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getQueryTables() {
        return queryTables;
    }

    public String getRemark() {
        return remark;
    }

    public String getScanSql() {
        return scanSql;
    }

    public String getSoftwareCompanyName() {
        return softwareCompanyName;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getTableType() {
        return tableType;
    }

    public String getTabs() {
        return tabs;
    }

    public String getTimeStampFieldName() {
        return timeStampFieldName;
    }

    public String getViewSql() {
        return viewSql;
    }

    /**
     * Setters assign directly, so passing null clears a value.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDbtype(String dbtype) {
        this.dbtype = dbtype;
    }

    public void setEquipNum(String equipNum) {
        this.equipNum = equipNum;
    }

    public void setFromWebcode(String fromWebcode) {
        this.fromWebcode = fromWebcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setInfotypeCode(String infotypeCode) {
        this.infotypeCode = infotypeCode;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryTables(String queryTables) {
        this.queryTables = queryTables;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScanSql(String scanSql) {
        this.scanSql = scanSql;
    }

    public void setSoftwareCompanyName(String softwareCompanyName) {
        this.softwareCompanyName = softwareCompanyName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public void setTabs(String tabs) {
        this.tabs = tabs;
    }

    public void setTimeStampFieldName(String timeStampFieldName) {
        this.timeStampFieldName = timeStampFieldName;
    }

    public void setViewSql(String viewSql) {
        this.viewSql = viewSql;
    }
}
