/*
 * Serializable record of one industry entry of an app, holding its name, code, managing department
 * id, weight, validity flag, source and audit fields, all as strings with one getter and one
 * setter per field. TemplatePresenter2.loadIndustry fetches it from the local store by app id and
 * industry code.
 */
package com.cj.datacollection.moduel.entity;

import java.io.Serializable;

public class AppIndustry implements Serializable {

    /**
     * Fixed version id: serialized instances stay readable across class changes only while this
     * value is kept.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String appId;
    private String industryName;// 行业名称
    private String industryCode;//行业代码
    private String departid;//行业主管部门id

    /**
     * Held as a string like every other field; the spelling dataWeigth is shared by its getter,
     * setter and constructor parameter, so renaming one means renaming all.
     */
    private String dataWeigth;//数据权重
    private String createUser;//创建人
    private String createTime;//创建时间
    private String updateUser;//修改人
    private String updateTime;//修改时间
    /**
     * Held as a string, not a boolean.
     */
    private String enableFlag;//是否有效
    private String dataSource;//数据来源

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public AppIndustry() {
    }

    /**
     * Arguments follow field order up to updateUser, then switch to dataSource, enableFlag,
     * updateTime; passing values in field declaration order would put updateTime, enableFlag and
     * dataSource into the wrong fields.
     */
    public AppIndustry(String id, String appId, String industryName, String industryCode, String departid, String dataWeigth, String createUser, String createTime, String updateUser, String dataSource, String enableFlag, String updateTime) {
        this.id = id;
        this.appId = appId;
        this.industryName = industryName;
        this.industryCode = industryCode;
        this.departid = departid;
        this.dataWeigth = dataWeigth;
        this.createUser = createUser;
        this.createTime = createTime;
        this.updateUser = updateUser;
        this.dataSource = dataSource;
        this.enableFlag = enableFlag;
        this.updateTime = updateTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataWeigth() {
        return dataWeigth;
    }

    public String getDepartid() {
        return departid;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataWeigth(String dataWeigth) {
        this.dataWeigth = dataWeigth;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
