/*
 * Holds one industry entry as a code and a name, plus a nested list of entries of the same type,
 * so one object can carry a small tree.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;
import java.util.List;

public class IndustryEntity implements Serializable {

    private String code;

    private String name;
    /**
     * Child entries of the same type; null until setDataType runs, and the getter hands back the
     * stored list itself.
     */
    private List<IndustryEntity> dataType;

    public String getCode() {
        return code;
    }

    public List<IndustryEntity> getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataType(List<IndustryEntity> dataType) {
        this.dataType = dataType;
    }

    public void setName(String name) {
        this.name = name;
    }

}
