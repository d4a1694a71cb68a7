/*
 * Describes one field of a form template as a flat row, tied to a template by two keys, pkTemplate
 * and pkTemplateT. It holds the data type, control type, display name and order, and the field
 * name in plain and camel-case form. It also holds string flags for listing, searching, showing,
 * export, import, own-line layout and app display, plus search, edit and show formulas, a
 * nullability flag and a length limit. Instances come from the full positional constructor or from
 * the empty one followed by setters, and TemplateResult groups a list of them with one TemplateT.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

/**
 * 模板B表信息
 */
public class TemplateBList implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working across builds while field changes
     * stay compatible; change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This row's own key, separate from the two template keys below.
     */
    private String id;
    /*
     * id
     */
    private String pkTemplate;

    /*
     * id
     */
    private String pkTemplateT;

    /*
     * 字段类型
     */
    private String dataType;

    /*
     * 控件类型
     */
    private String showType;

    /*
     * 字段显示名
     */
    private String showName;

    /*
     * 显示排序(显示顺序,从上到下,从左到右)
     */
    private int showIndex;

    /*
     * 字段/显示名
     */
    private String fieldName;

    /*
     * 是否在列表显示
     */
    private String isList;

    /*
     * 是否可以搜索
     */
    private String isSearch;

    /*
     * 是否显示
     */
    private String isShow;

    /*
     * 是否可以导出
     */
    private String isExport;

    /*
     * 是否可以导入
     */
    private String isImport;

    /*
     * 是否单独成行
     */
    private String isLine;

    /*
     * 搜索类型
     */
    private String searchType;

    /*
     * 搜索公式
     */
    private String searchFormula;

    /*
     * 驼峰字段名称
     */
    private String fieldNameCamel;

    /*
     * 可编辑公式
     */
    private String editFormula;

    /**
     * 是否可为空
     */
    private String nullable;

    /**
     * Takes every field in a fixed positional order, for example showIndex seventh, limitLength
     * twentieth and appListText last (twenty-third). All but the two ints are Strings, so two
     * swapped arguments still compile, and callers must match the order exactly.
     */
    public TemplateBList(String id, String pkTemplate, String pkTemplateT, String dataType, String showType,
            String showName, int showIndex, String fieldName, String isList, String isSearch, String isShow,
            String isExport, String isImport, String isLine, String searchType, String searchFormula,
            String fieldNameCamel, String editFormula, String nullable, int limitLength, String showFormula,
            String isAppList, String appListText) {
        this.id = id;
        this.pkTemplate = pkTemplate;
        this.pkTemplateT = pkTemplateT;
        this.dataType = dataType;
        this.showType = showType;
        this.showName = showName;
        this.showIndex = showIndex;
        this.fieldName = fieldName;
        this.isList = isList;
        this.isSearch = isSearch;
        this.isShow = isShow;
        this.isExport = isExport;
        this.isImport = isImport;
        this.isLine = isLine;
        this.searchType = searchType;
        this.searchFormula = searchFormula;
        this.fieldNameCamel = fieldNameCamel;
        this.editFormula = editFormula;
        this.nullable = nullable;
        // limitLength and the three fields after it are declared below this constructor; they have
        // no initializers, so these assignments are the values that stand.
        this.limitLength = limitLength;
        this.showFormula = showFormula;
        this.isAppList = isAppList;
        this.appListText = appListText;
    }

    /**
     * Declared below the constructor, which Java allows. If an initializer is ever added here, it
     * still runs before the constructor body, so the constructor's assignment would win.
     */
    private int limitLength;

    /**
     * Kept as raw formula text; turning it into anything structured is left to the caller.
     */
    private String showFormula;


    /*
     * 是否在app端显示
     */
    private String isAppList;

    /*
     * 在app端显示的名称
     */
    private String appListText;

    public String getAppListText() {
        return appListText;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEditFormula() {
        return editFormula;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldNameCamel() {
        return fieldNameCamel;
    }

    public String getId() {
        return id;
    }

    /**
     * Flags such as this one are strings, so callers compare text. A flag that was never set
     * returns null, so compare in the form constant.equals(flag) to avoid a NullPointerException.
     */
    public String getIsAppList() {
        return isAppList;
    }

    public String getIsExport() {
        return isExport;
    }

    public String getIsImport() {
        return isImport;
    }

    public String getIsLine() {
        return isLine;
    }

    public String getIsList() {
        return isList;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public String getIsShow() {
        return isShow;
    }

    /**
     * Returns 0 when the limit was never set through the constructor or setter.
     */
    public int getLimitLength() {
        return limitLength;
    }

    /**
     * Another string flag; null when never set, so compare it the same null-safe way as the other
     * flags.
     */
    public String getNullable() {
        return nullable;
    }

    public String getPkTemplate() {
        return pkTemplate;
    }

    public String getPkTemplateT() {
        return pkTemplateT;
    }

    public String getSearchFormula() {
        return searchFormula;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getShowFormula() {
        return showFormula;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowType() {
        return showType;
    }

    public void setAppListText(String appListText) {
        this.appListText = appListText;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEditFormula(String editFormula) {
        this.editFormula = editFormula;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldNameCamel(String fieldNameCamel) {
        this.fieldNameCamel = fieldNameCamel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAppList(String isAppList) {
        this.isAppList = isAppList;
    }

    public void setIsExport(String isExport) {
        this.isExport = isExport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public void setIsLine(String isLine) {
        this.isLine = isLine;
    }

    public void setIsList(String isList) {
        this.isList = isList;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLimitLength(int limitLength) {
        this.limitLength = limitLength;
    }

    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    public void setPkTemplate(String pkTemplate) {
        this.pkTemplate = pkTemplate;
    }

    public void setPkTemplateT(String pkTemplateT) {
        this.pkTemplateT = pkTemplateT;
    }

    public void setSearchFormula(String searchFormula) {
        this.searchFormula = searchFormula;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setShowFormula(String showFormula) {
        this.showFormula = showFormula;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Empty constructor for code that creates the object first and fills it through setters, such
     * as reflection-based mappers.
     */
    public TemplateBList() {
    }


}
