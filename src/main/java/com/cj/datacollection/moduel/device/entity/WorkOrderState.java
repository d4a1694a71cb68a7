/*
 * Models a response envelope that holds one ObjBean record and a typed AttributesBean, plus a
 * success flag and a message. AttributesBean carries four string values. ObjBean repeats the field
 * names of WorkOrderInfo.ObjBean but types fbNo and recSmsResult as String, so one class cannot be
 * cast to the other. All three classes only hold values through getters and setters, and they
 * implement Serializable so they can be passed in an Intent or Bundle.
 */
package com.cj.datacollection.moduel.device.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field here or in a nested
 * bean makes earlier serialized copies unreadable.
 */
public class WorkOrderState implements Serializable {

    /**
     * Null until set; unlike WorkOrderInfo, whose attributes value is an untyped Object, this is a
     * typed bean.
     */
    private AttributesBean attributes;
    private String msg;
    /**
     * A single record, not a list; it is null until set, so callers check it before reading its
     * fields.
     */
    private ObjBean obj;
    /**
     * Primitive, so it reads false until it is set.
     */
    private boolean success;

    public AttributesBean getAttributes() {
        return attributes;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Replaces the whole attributes bean; the reference is stored, not copied.
     */
    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it is created and deserialized without an enclosing WorkOrderState.
     */
    public static class AttributesBean implements Serializable {

        /**
         * All four values are strings, including orderStatus, so status checks compare text with
         * equals.
         */
        private String confirmUserId;
        private String confirmUserName;
        private String orderId;
        private String orderStatus;

        public String getConfirmUserId() {
            return confirmUserId;
        }

        public String getConfirmUserName() {
            return confirmUserName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setConfirmUserId(String confirmUserId) {
            this.confirmUserId = confirmUserId;
        }

        public void setConfirmUserName(String confirmUserName) {
            this.confirmUserName = confirmUserName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * Has the same field names as WorkOrderInfo.ObjBean; code that moves values between the two
     * must convert fbNo and recSmsResult, which are typed Object there.
     */
    public static class ObjBean implements Serializable {

        /**
         * The primitive fields delFlag and fbTime default to false and 0 when absent, so a missing
         * value cannot be told apart from a real false or 0.
         */
        private boolean delFlag;
        private String fbCheck;
        /**
         * Object-typed fields accept any value; test the runtime type before casting.
         */
        private Object fbComment;
        private String fbNo;
        private String fbOper;
        private String fbOperTel;
        private Object fbProcess;
        private Object fbResearch;
        private String fbStatus;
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
        private String recSmsResult;

        public String getFbCheck() {
            return fbCheck;
        }

        public Object getFbComment() {
            return fbComment;
        }

        /**
         * Returns the String field directly, or null if it was never set.
         */
        public String getFbNo() {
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
         * Returns the raw long with no conversion.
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

        public String getRecSmsResult() {
            return recSmsResult;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        /**
         * Setters assign values without validation.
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

        public void setFbNo(String fbNo) {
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

        /**
         * Takes a String here, whereas the matching setter in WorkOrderInfo.ObjBean takes Object.
         */
        public void setRecSmsResult(String recSmsResult) {
            this.recSmsResult = recSmsResult;
        }
    }
}
