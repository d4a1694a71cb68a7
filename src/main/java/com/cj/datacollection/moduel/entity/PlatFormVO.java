/*
 * Describes one node of a platform tree, either a province or a site under it, with its codes and
 * the base addresses an app or web client uses. Nodes link both ways through children and parent.
 * The setters only store the reference they are given, so keeping both directions in step is up to
 * the caller.
 */
package com.cj.datacollection.moduel.entity;

import java.util.List;

/**
 * 平台：省份节点及其下部署的站点，站点带app与web的基础地址
 */
public class PlatFormVO {

    private String id;
    private String name;
    private String code;
    private String appUrl;//app接口基础地址
    private String webUrl;//web管理端地址
    private String appCode;
    /**
     * Null until setChildren is called.
     */
    private List<PlatFormVO> children;
    /**
     * setParent does not add this node to the parent's children list, and setChildren does not set
     * each child's parent.
     */
    private PlatFormVO parent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public List<PlatFormVO> getChildren() {
        return children;
    }

    public void setChildren(List<PlatFormVO> children) {
        this.children = children;
    }

    public PlatFormVO getParent() {
        return parent;
    }

    public void setParent(PlatFormVO parent) {
        this.parent = parent;
    }
}
