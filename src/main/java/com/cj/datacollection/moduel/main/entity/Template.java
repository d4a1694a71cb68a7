/*
 * Pairs the description of one form field with the on-screen widget built for it. The description
 * is the field name, camel-case name, data type, show type, required flag and length. There are
 * four widget slots, one for each widget class, so code that builds a form can keep the created
 * control next to the field it belongs to.
 */
package com.cj.datacollection.moduel.main.entity;

import com.cj.datacollection.widget.SettingBar;
import com.cj.datacollection.widget.SettingEditText;
import com.cj.datacollection.widget.SettingEditTextIcon;
import com.cj.datacollection.widget.SettingImageView;

import java.io.Serializable;

public class Template implements Serializable {
    private String dataType;

    private String fieldName;

    private String filedNameCamel;

    private int id;

    /**
     * A string flag, not a boolean, so the required check is a string comparison done by the
     * caller; it is null until set.
     */
    private String isNotNull;

    /**
     * Length limit for the field; 0 when never set.
     */
    private int length;

    /**
     * Each slot holds a reference to a live widget instance. Nothing here ties the filled slot to
     * showType, so the code that sets them must keep the two consistent.
     */
    private SettingBar settingBar;

    private SettingEditText settingEditText;

    private SettingEditTextIcon settingEditTextIcon;

    private SettingImageView settingImageView;

    /**
     * Names the kind of control for the field as a string; the set of valid values belongs to the
     * code that reads it.
     */
    private String showType;

    public String getDataType() {
        return dataType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFiledNameCamel() {
        return filedNameCamel;
    }

    public int getId() {
        return id;
    }

    public String getIsNotNull() {
        return isNotNull;
    }

    public int getLength() {
        return length;
    }

    public SettingBar getSettingBar() {
        return settingBar;
    }

    public SettingEditText getSettingEditText() {
        return settingEditText;
    }

    public SettingEditTextIcon getSettingEditTextIcon() {
        return settingEditTextIcon;
    }

    public SettingImageView getSettingImageView() {
        return settingImageView;
    }

    public String getShowType() {
        return showType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFiledNameCamel(String filedNameCamel) {
        this.filedNameCamel = filedNameCamel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNotNull(String isNotNull) {
        this.isNotNull = isNotNull;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSettingBar(SettingBar settingBar) {
        this.settingBar = settingBar;
    }

    public void setSettingEditText(SettingEditText settingEditText) {
        this.settingEditText = settingEditText;
    }

    public void setSettingEditTextIcon(SettingEditTextIcon settingEditTextIcon) {
        this.settingEditTextIcon = settingEditTextIcon;
    }

    public void setSettingImageView(SettingImageView settingImageView) {
        this.settingImageView = settingImageView;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
