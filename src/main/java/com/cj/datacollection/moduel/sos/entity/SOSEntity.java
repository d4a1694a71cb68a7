/*
 * Serializable value describing one alarm: type, send time, alarm time, receiver and state, all
 * Strings. The constructor fills every field, and each setter can change one afterwards.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;

public class SOSEntity implements Serializable{
    private String type;
    private String sendTime;
    private String alarmTime;
    private String alarmReceiver;
    private String alarmState;

    /**
     * All five parameters are Strings, so the compiler cannot catch swapped arguments. Callers
     * must pass them in the order type, sendTime, alarmTime, alarmReceiver, alarmState.
     */
    public SOSEntity(String type, String sendTime, String alarmTime, String alarmReceiver, String alarmState){
        this.type = type;
        this.sendTime = sendTime;
        this.alarmTime = alarmTime;
        this.alarmReceiver = alarmReceiver;
        this.alarmState = alarmState;
    }

    public String getAlarmReceiver() {
        return alarmReceiver;
    }

    public String getAlarmState() {
        return alarmState;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getType() {
        return type;
    }

    public void setAlarmReceiver(String alarmReceiver) {
        this.alarmReceiver = alarmReceiver;
    }

    public void setAlarmState(String alarmState) {
        this.alarmState = alarmState;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
