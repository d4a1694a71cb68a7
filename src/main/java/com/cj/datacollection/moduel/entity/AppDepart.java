/*
 * Holds one department or jurisdiction as a Serializable bean. It has an empty constructor, a
 * constructor that sets all five fields, and a getter and setter for each field. parentdepartid
 * points to the department one level up by its id.
 */
package com.cj.datacollection.moduel.entity;

import java.io.Serializable;

/**
 * 机构/辖区部门
 */
public class AppDepart implements Serializable {

    /**
     * Kept fixed so that serialized copies stay readable while the set of fields is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String departname;//部门名称
    private String orgCode;//机构代码
    private String orgType;//机构类别 3/4/5 对应一至三级
    private String parentdepartid;//上级部门id

    public AppDepart() {
    }

    /**
     * Stores each argument as given without checks, so any of them may be null.
     */
    public AppDepart(String id, String departname, String orgCode, String orgType, String parentdepartid) {
        this.id = id;
        this.departname = departname;
        this.orgCode = orgCode;
        this.orgType = orgType;
        this.parentdepartid = parentdepartid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartname() {
        return this.departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgType() {
        return this.orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getParentdepartid() {
        return this.parentdepartid;
    }

    public void setParentdepartid(String parentdepartid) {
        this.parentdepartid = parentdepartid;
    }
}
