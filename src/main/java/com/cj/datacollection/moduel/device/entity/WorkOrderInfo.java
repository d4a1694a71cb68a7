/*
 * Models a response envelope made of a success flag, a message, a free-form attributes value and a
 * list of ObjBean records. Each ObjBean carries one entry's fields, several of them typed Object,
 * through getters and setters with no logic. Nothing here ties success to obj, so obj can be null
 * or empty whatever the flag says. Both classes implement Serializable, so a parsed result can
 * travel in an Intent or Bundle.
 */
package com.cj.datacollection.moduel.device.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the id is derived from the class shape; changing any field
 * breaks deserialization of copies stored earlier.
 */
public class WorkOrderInfo implements Serializable {

    /**
     * Typed Object, so it takes whatever value the producer stores; callers must test its runtime
     * type before casting.
     */
    private Object attributes;
    private String msg;
    /**
     * A primitive boolean defaults to false, so an envelope whose flag was never set reads as
     * failed.
     */
    private boolean success;
    /**
     * The list serializes only if its runtime implementation does, as ArrayList does.
     */
    private List<ObjBean> obj;

    public Object getAttributes() {
        return attributes;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself; edits made through it change this object.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared static nested so it needs no enclosing WorkOrderInfo instance to be created or
     * deserialized, and so it carries no hidden reference to one.
     */
    public static class ObjBean implements Serializable {

        /**
         * Defaults to false when never set.
         */
        private boolean delFlag;
        private String fbCheck;
        /**
         * Object-typed fields such as this one, fbNo and recSmsResult accept any value; here fbNo
         * and recSmsResult are Object, while WorkOrderState.ObjBean types them as String.
         */
        private Object fbComment;
        private Object fbNo;
        private String fbOper;
        private String fbOperTel;
        private Object fbProcess;
        private Object fbResearch;
        private String fbStatus;
        /**
         * A primitive long, so a missing value reads as 0 rather than null.
         */
        private long fbTime;
        private String id;
        private Object keyValueAttr;
        private String orderId;
        private Object recEmail;
        private String recEmailFlag;
        private Object recEmailResult;
        private String recMan;
        private String recSms;
        private String recSmsFlag;
        private Object recSmsResult;

        public String getFbCheck() {
            return fbCheck;
        }

        public Object getFbComment() {
            return fbComment;
        }

        public Object getFbNo() {
            return fbNo;
        }

        public String getFbOper() {
            return fbOper;
        }

        public String getFbOperTel() {
            return fbOperTel;
        }

        public Object getFbProcess() {
            return fbProcess;
        }

        public Object getFbResearch() {
            return fbResearch;
        }

        public String getFbStatus() {
            return fbStatus;
        }

        /**
         * Returns the raw long; any unit or date conversion is left to callers.
         */
        public long getFbTime() {
            return fbTime;
        }

        public String getId() {
            return id;
        }

        public Object getKeyValueAttr() {
            return keyValueAttr;
        }

        public String getOrderId() {
            return orderId;
        }

        public Object getRecEmail() {
            return recEmail;
        }

        public String getRecEmailFlag() {
            return recEmailFlag;
        }

        public Object getRecEmailResult() {
            return recEmailResult;
        }

        public String getRecMan() {
            return recMan;
        }

        public String getRecSms() {
            return recSms;
        }

        public String getRecSmsFlag() {
            return recSmsFlag;
        }

        public Object getRecSmsResult() {
            return recSmsResult;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        /**
         * Setters store values unchanged, with no checks.
         */
        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public void setFbCheck(String fbCheck) {
            this.fbCheck = fbCheck;
        }

        public void setFbComment(Object fbComment) {
            this.fbComment = fbComment;
        }

        public void setFbNo(Object fbNo) {
            this.fbNo = fbNo;
        }

        public void setFbOper(String fbOper) {
            this.fbOper = fbOper;
        }

        public void setFbOperTel(String fbOperTel) {
            this.fbOperTel = fbOperTel;
        }

        public void setFbProcess(Object fbProcess) {
            this.fbProcess = fbProcess;
        }

        public void setFbResearch(Object fbResearch) {
            this.fbResearch = fbResearch;
        }

        public void setFbStatus(String fbStatus) {
            this.fbStatus = fbStatus;
        }

        public void setFbTime(long fbTime) {
            this.fbTime = fbTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyValueAttr(Object keyValueAttr) {
            this.keyValueAttr = keyValueAttr;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecEmail(Object recEmail) {
            this.recEmail = recEmail;
        }

        public void setRecEmailFlag(String recEmailFlag) {
            this.recEmailFlag = recEmailFlag;
        }

        public void setRecEmailResult(Object recEmailResult) {
            this.recEmailResult = recEmailResult;
        }

        public void setRecMan(String recMan) {
            this.recMan = recMan;
        }

        public void setRecSms(String recSms) {
            this.recSms = recSms;
        }

        public void setRecSmsFlag(String recSmsFlag) {
            this.recSmsFlag = recSmsFlag;
        }

        public void setRecSmsResult(Object recSmsResult) {
            this.recSmsResult = recSmsResult;
        }
    }
}
