/*
 * Serializable container holding three lists of OpenidAlarmsResponse: finished, replied and
 * unreplied alarms.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;
import java.util.List;

public class SOSResult implements Serializable{

    /**
     * The fields are package-private and start as null, so each getter returns null until its
     * setter runs. The setters store the list references exactly as passed.
     */
    List<OpenidAlarmsResponse> finishedAlarms;
    List<OpenidAlarmsResponse> repliedAlarms;
    List<OpenidAlarmsResponse> unreplyAlarms;

    public List<OpenidAlarmsResponse> getFinishedAlarms() {
        return finishedAlarms;
    }

    public List<OpenidAlarmsResponse> getRepliedAlarms() {
        return repliedAlarms;
    }

    public List<OpenidAlarmsResponse> getUnreplyAlarms() {
        return unreplyAlarms;
    }

    public void setFinishedAlarms(List<OpenidAlarmsResponse> finishedAlarms) {
        this.finishedAlarms = finishedAlarms;
    }

    public void setRepliedAlarms(List<OpenidAlarmsResponse> repliedAlarms) {
        this.repliedAlarms = repliedAlarms;
    }

    public void setUnreplyAlarms(List<OpenidAlarmsResponse> unreplyAlarms) {
        this.unreplyAlarms = unreplyAlarms;
    }
}
