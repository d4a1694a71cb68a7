/*
 * Serializable bean for one industry type: id, type code, group id, type name and the number of
 * its parent type, all strings with plain getters and setters.
 */
package com.cj.datacollection.moduel.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and adding or removing
 * members changes it.
 */
public class AppIndustryType implements Serializable {


    private String id;
    private String typecode;//类型编号
    private String typegroupid;
    private String typename;//类型名字
    private String typepid;//主类型号

    public String getId() {
        return id;
    }

    public String getTypecode() {
        return typecode;
    }

    public String getTypegroupid() {
        return typegroupid;
    }

    public String getTypename() {
        return typename;
    }

    public String getTypepid() {
        return typepid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public void setTypegroupid(String typegroupid) {
        this.typegroupid = typegroupid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setTypepid(String typepid) {
        this.typepid = typepid;
    }


}
