/*
 * Records which template a user edits by default. The record is keyed by the user's id and phone
 * and tied to one unit, one data type and one industry, each stored as a code or id with its
 * display name. It also holds the primary key of the chosen template.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

/**
 * 用户默认编辑的模板
 */
public class UserDefaultTemplate implements Serializable {

	/**
	 * Fixed serialVersionUID keeps serialized instances readable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long, so it is null before a value is assigned, and unboxing it to a long in that
	 * state throws NullPointerException.
	 */
	private Long index;

	private String userId;

	private String userPhone;

	private String unitCode;

	private String unitName;

	private String dataTypeId;

	private String dataTypeName;

	private String industryCode;

	private String industryName;

	private String templatePk;

	/**
	 * Takes all ten fields in declaration order, index first and templatePk last; nine of them are
	 * Strings, so callers must keep to this order.
	 */
	public UserDefaultTemplate(Long index, String userId, String userPhone, String unitCode, String unitName, String dataTypeId, String dataTypeName, String industryCode,
			String industryName, String templatePk) {
		this.index = index;
		this.userId = userId;
		this.userPhone = userPhone;
		this.unitCode = unitCode;
		this.unitName = unitName;
		this.dataTypeId = dataTypeId;
		this.dataTypeName = dataTypeName;
		this.industryCode = industryCode;
		this.industryName = industryName;
		this.templatePk = templatePk;
	}

	public String getDataTypeId() {
		return dataTypeId;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}

	public Long getIndex() {
		return index;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public String getIndustryName() {
		return industryName;
	}

	public String getTemplatePk() {
		return templatePk;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setDataTypeId(String dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}

	public void setIndex(Long index) {
		this.index = index;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public void setTemplatePk(String templatePk) {
		this.templatePk = templatePk;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	/**
	 * Empty constructor for code that creates the object first and fills it through setters.
	 */
	public UserDefaultTemplate() {
	}

}
