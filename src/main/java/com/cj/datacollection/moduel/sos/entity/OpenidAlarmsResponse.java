/*
 * Serializable record of one alarm: its id, area, type, times and state, and who replied from
 * which organisation. All nine fields are Strings with no validation. Getters return null for any
 * field never set, so readers must handle a missing replyTime or finishTime. SOSResult holds these
 * records in finished, replied and unreplied lists, and HandleTeam groups them under a title.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;

public class OpenidAlarmsResponse implements Serializable{

    private String alarmId;
    private String alarmArea;
    private String alarmType;
    private String alarmTime;
    /**
     * The state is kept as text here, while HandleTeam carries its own int state.
     */
    private String state;
    private String replyTime;
    private String finishTime;
    private String replierName;
    private String replyOrgName;

    public String getAlarmArea() {
        return alarmArea;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getState() {
        return state;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getReplierName() {
        return replierName;
    }

    public String getReplyOrgName() {
        return replyOrgName;
    }

    public void setAlarmArea(String alarmArea) {
        this.alarmArea = alarmArea;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setReplierName(String replierName) {
        this.replierName = replierName;
    }

    public void setReplyOrgName(String replyOrgName) {
        this.replyOrgName = replyOrgName;
    }
}
