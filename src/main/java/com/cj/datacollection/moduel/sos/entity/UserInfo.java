/*
 * Serializable profile of one user: openId, userId, phone number, real name, ID card number, sex,
 * and a contact person with that contact's number. Every field is a String with no checks, and
 * each getter returns null until its setter is called.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;

public class UserInfo implements Serializable{

    private String openId;
    private String userId;
    private String phoneNum;
    private String realName;
    private String idCard;
    private String sex;
    /**
     * contacter and contacterNum are set independently, and nothing here requires one when the
     * other is present.
     */
    private String contacter;
    private String contacterNum;

    public String getContacter() {
        return contacter;
    }

    public String getContacterNum() {
        return contacterNum;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public void setContacterNum(String contacterNum) {
        this.contacterNum = contacterNum;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
