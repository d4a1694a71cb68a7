/*
 * Holds one template header: its own id, the key of the template it belongs to, a title, a numeric
 * tab index, a tab code, and two show flags, one general and one for the app.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

/**
 * 模板T表信息
 */
public class TemplateT  implements Serializable {

	/**
	 * Fixed serialVersionUID so serialized instances stay readable while field changes remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/*
	 * TemplatePk
	 */
	private String pkTemplate;

	/*
	 * title
	 */
	private String title;

	/*
	 * tabindex
	 */
	private int tabindex;

	/*
	 * tabcode
	 */
	private String tabcode;

	/*
	 * 是否显示
	 */
	private String isShow;

	/**
	 * Show flag for the app side, kept apart from isShow so the two can differ; like isShow it is
	 * a string that callers compare as text.
	 */
	private String appIsShow;


	/**
	 * Arguments follow a fixed order with tabindex fourth; the surrounding parameters are all
	 * Strings, so a swapped pair still compiles.
	 */
	public TemplateT(String id, String pkTemplate, String title, int tabindex,
			String tabcode, String isShow, String appIsShow) {
		this.id = id;
		this.pkTemplate = pkTemplate;
		this.title = title;
		this.tabindex = tabindex;
		this.tabcode = tabcode;
		this.isShow = isShow;
		this.appIsShow = appIsShow;
	}

	public String getAppIsShow() {
		return appIsShow;
	}

	public String getId() {
		return id;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getPkTemplate() {
		return pkTemplate;
	}

	public String getTabcode() {
		return tabcode;
	}

	public int getTabindex() {
		return tabindex;
	}

	public String getTitle() {
		return title;
	}

	public void setAppIsShow(String appIsShow) {
		this.appIsShow = appIsShow;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setPkTemplate(String pkTemplate) {
		this.pkTemplate = pkTemplate;
	}

	public void setTabcode(String tabcode) {
		this.tabcode = tabcode;
	}

	public void setTabindex(int tabindex) {
		this.tabindex = tabindex;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Empty constructor for code that fills the object through setters.
	 */
	public TemplateT() {
	}

}
