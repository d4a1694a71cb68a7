/*
 * Carries one information type record: an id, a code, a name, the code of the industry it belongs
 * to, and a free remark.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

public class InfoTypeEntity implements Serializable {

    private String code;
    private String id;
    /**
     * Links this type to an industry by that industry's code, not by an object reference.
     */
    private String industrycode;
    private String name;
    /**
     * Typed as Object, so callers must check or cast the value before treating it as text.
     */
    private Object remark;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getIndustrycode() {
        return industrycode;
    }

    public String getName() {
        return name;
    }

    public Object getRemark() {
        return remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustrycode(String industrycode) {
        this.industrycode = industrycode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
