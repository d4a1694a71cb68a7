/*
 * Holds one organisation record as a plain mutable bean: codes and names, industry and department
 * links, an address with X/Y coordinates, contacts, review status, and who created or last updated
 * it. Every value is a String except the two timestamps, so counts, weights and coordinates travel
 * as text and are never parsed or checked here. Objects are built either positionally through the
 * 26-argument constructor, or empty and then field by field through the setters. AppUserUnit loads
 * one by its id through the DAO session and caches it.
 */
package com.cj.datacollection.moduel.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * Only Strings and Dates are held, and both are serializable, so a whole AppUnit can be written
 * with Java serialization. fastjson uses the two JSONField patterns to write createTime and
 * updateTime as yyyy-MM-dd HH:mm:ss text instead of its default form.
 */
public class AppUnit implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes bytes written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 机构id
     */
    private String id;

    /**
     * 单位代码
     */
    private String companycode;

    /**
     * 单位名称
     */
    private String companyname;

    /**
     * 单位内厂企数量
     */
    private String componynum;

    /**
     * 创建用户 ID
     */
    private String createUser;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * 更新用户 ID
     */
    private String updateUser;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * 数据有效状态
     */
    private String enableFlag;

    /**
     * 行业id
     */
    private String industryid;

    /**
     * 行业编码
     */
    private String industryCode;

    /**
     * 行业名称
     */
    private String industryName;

    /**
     * 信息来源
     */
    private String dataSource;

    /**
     * 资料档案权重
     */
    private String dataWeigth;

    /**
     * 单位地址
     */
    private String companyAddress;

    /**
     * 单位地址 X
     */
    private String x;

    /**
     * 单位地址 Y
     */
    private String y;

    /**
     * 单位联系人
     */
    private String companyusername;

    /**
     * 联系电话1
     */
    private String companytel1;

    /**
     * 联系电话2
     */
    private String companytel2;

    /**
     * 未通过原因
     */
    private String failureCause;

    /**
     * 部门 ID
     */
    private String departid;

    /**
     * 部门名称
     */
    private String departname;

    /**
     * 部门编码
     */
    private String departcode;

    /**
     * 状态
     */
    private String status;

    /**
     * 领取资料情况
     */
    private String dataTypes;

    /**
     * Copies each argument into the field of the same name, in parameter order, with no null or
     * format checks. Because 24 of the 26 parameters are Strings, two swapped arguments still
     * compile and land in the wrong fields, so callers must keep this exact order.
     */
    public AppUnit(String id, String companycode, String companyname, String componynum, String createUser, Date createTime, String updateUser, Date updateTime, String enableFlag, String industryid, String industryCode, String industryName, String dataSource, String dataWeigth, String companyAddress, String x, String y, String companyusername, String companytel1, String companytel2, String failureCause, String departid, String departname, String departcode, String status, String dataTypes) {
        this.id = id;
        this.companycode = companycode;
        this.companyname = companyname;
        this.componynum = componynum;
        this.createUser = createUser;
        // Keeps the caller's Date object rather than a copy, so changing that Date afterwards also
        // changes this record; the same holds for updateTime below.
        this.createTime = createTime;
        this.updateUser = updateUser;
        this.updateTime = updateTime;
        this.enableFlag = enableFlag;
        this.industryid = industryid;
        this.industryCode = industryCode;
        this.industryName = industryName;
        this.dataSource = dataSource;
        this.dataWeigth = dataWeigth;
        this.companyAddress = companyAddress;
        this.x = x;
        this.y = y;
        this.companyusername = companyusername;
        this.companytel1 = companytel1;
        this.companytel2 = companytel2;
        this.failureCause = failureCause;
        this.departid = departid;
        this.departname = departname;
        this.departcode = departcode;
        this.status = status;
        this.dataTypes = dataTypes;
    }

    public String getCompanyAddress() {
        return this.companyAddress;
    }

    public String getCompanycode() {
        return this.companycode;
    }

    public String getCompanyname() {
        return this.companyname;
    }

    public String getCompanytel1() {
        return this.companytel1;
    }

    public String getCompanytel2() {
        return this.companytel2;
    }

    public String getCompanyusername() {
        return this.companyusername;
    }

    /**
     * A count held as text and returned exactly as stored, so callers that need a number must
     * parse it and handle null or non-numeric values themselves.
     */
    public String getComponynum() {
        return this.componynum;
    }

    /**
     * Returns the stored Date itself, so a caller that modifies it alters this record too.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public String getDataTypes() {
        return this.dataTypes;
    }

    public String getDataWeigth() {
        return this.dataWeigth;
    }

    public String getDepartcode() {
        return this.departcode;
    }

    public String getDepartid() {
        return this.departid;
    }

    public String getDepartname() {
        return this.departname;
    }

    public String getEnableFlag() {
        return this.enableFlag;
    }

    public String getFailureCause() {
        return this.failureCause;
    }

    /**
     * This id is the key AppUserUnit.getUnit passes to the DAO, and AppUserUnit.setUnit copies it
     * into its unitId.
     */
    public String getId() {
        return this.id;
    }

    public String getIndustryCode() {
        return this.industryCode;
    }

    public String getIndustryName() {
        return this.industryName;
    }

    public String getIndustryid() {
        return this.industryid;
    }

    public String getStatus() {
        return this.status;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    /**
     * X and Y are returned as the strings stored; no numeric conversion or range check happens in
     * this class.
     */
    public String getX() {
        return this.x;
    }

    public String getY() {
        return this.y;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setCompanytel1(String companytel1) {
        this.companytel1 = companytel1;
    }

    public void setCompanytel2(String companytel2) {
        this.companytel2 = companytel2;
    }

    public void setCompanyusername(String companyusername) {
        this.companyusername = companyusername;
    }

    public void setComponynum(String componynum) {
        this.componynum = componynum;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataTypes(String dataTypes) {
        this.dataTypes = dataTypes;
    }

    /**
     * The weight is stored as text without validation; nothing in this class compares or ranks
     * units by it.
     */
    public void setDataWeigth(String dataWeigth) {
        this.dataWeigth = dataWeigth;
    }

    public void setDepartcode(String departcode) {
        this.departcode = departcode;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    /**
     * Changing the id here does not touch any AppUserUnit that already holds the old value in
     * unitId or has this object cached.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Creates a record with every field null, to be filled through the setters.
     */
    public AppUnit() {
    }

}
