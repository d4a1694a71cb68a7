/*
 * Describes one template as a type entry: its id, the code of its industry, a query code, a name,
 * the template id saved on the app side, and an appId.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

/**
 * 模板Entity
 */
public class TemplateTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 唯一标识
	 */
	private String id;
	/**
	 * 行业码
	 */
	private String industrycode;
	/**
	 * 模板查询编码
	 */
	private String code;
	/**
	 * 模板名称
	 */
	private String name;
	/**
	 * app端保存的模板ID
	 */
	private String templateId;

	/**
	 * Takes code before id, unlike the field order, with appId last. All six parameters are
	 * Strings, so an argument in the wrong slot still compiles.
	 */
	public TemplateTypeEntity(String code, String id, String industrycode, String name, String templateId, String appId) {
		this.code = code;
		this.id = id;
		this.industrycode = industrycode;
		this.name = name;
		this.templateId = templateId;
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Declared below its accessors, which does not matter in Java; it is null until the
	 * constructor or setAppId fills it.
	 */
	private String appId;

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

	public String getTemplateId() {
		return templateId;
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

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public TemplateTypeEntity() {
	}
}
