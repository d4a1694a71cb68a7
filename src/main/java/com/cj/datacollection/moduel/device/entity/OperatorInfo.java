/*
 * Holds one operator's record as plain properties, each with a getter and setter, and contains no
 * logic of its own. Every value except webCodesArr is a String, including the time fields, so any
 * parsing or formatting happens in callers. Implementing Serializable lets a whole instance be put
 * into an Intent or Bundle extra.
 */
package com.cj.datacollection.moduel.device.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes previously serialized instances unreadable.
 */
public class OperatorInfo implements Serializable {

    /**
     * Every field starts as null and stays null until a setter or a deserializer fills it.
     */
    private String checkTime;
    private String checkUser;
    private String checkUserName;
    private String companyId;
    private String createTime;
    private String departId;
    private String departName;
    private String dr;
    private String openid;
    private String operatorId;
    private String phone;
    private String realName;
    private String remark;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String skey;
    private String state;
    private String unionid;
    /**
     * Must hold a serializable List implementation such as ArrayList, or serializing the whole
     * object fails at this field.
     */
    private List<String> webCodesArr;
    private String webcode;
    /**
     * Kept as raw text, like state; this class enforces no set of allowed values.
     */
    private String workState;

    /**
     * Getters return the field directly with no default, so callers must handle null.
     */
    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public String getDr() {
        return dr;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public String getSkey() {
        return skey;
    }

    public String getState() {
        return state;
    }

    public String getUnionid() {
        return unionid;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<String> getWebCodesArr() {
        return webCodesArr;
    }

    public String getWebcode() {
        return webcode;
    }

    public String getWorkState() {
        return workState;
    }

    /**
     * Setters store the value exactly as given; null and empty strings are accepted without
     * checks.
     */
    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setWebCodesArr(List<String> webCodesArr) {
        this.webCodesArr = webCodesArr;
    }

    public void setWebcode(String webcode) {
        this.webcode = webcode;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }
}
