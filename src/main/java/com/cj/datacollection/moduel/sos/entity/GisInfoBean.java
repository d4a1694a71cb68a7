/*
 * Serializable bean for an alarm submission: a nested GisInfo location plus alarm type, phone
 * number, openid and free SOS text. Every value, coordinates included, is held as a String, so any
 * number formatting or parsing is left to whoever fills or reads the bean. Each getter returns
 * null for a field that was never set.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;

public class GisInfoBean implements Serializable{

    private GisInfo gisInfo;
    private String alarmType;
    private String alarmPhonenum;
    private String openid;
    private String sosText;

    public String getAlarmPhonenum() {
        return alarmPhonenum;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public GisInfo getGisInfo() {
        return gisInfo;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSosText() {
        return sosText;
    }

    public void setAlarmPhonenum(String alarmPhonenum) {
        this.alarmPhonenum = alarmPhonenum;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setGisInfo(GisInfo gisInfo) {
        this.gisInfo = gisInfo;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSosText(String sosText) {
        this.sosText = sosText;
    }

    /**
     * GisInfo must itself be Serializable because GisInfoBean holds it in a non-transient field.
     * Otherwise serializing the outer bean throws NotSerializableException.
     */
    public static class GisInfo implements Serializable{

        /**
         * accuracy, horizontalAccuracy and verticalAccuracy are separate strings, and nothing here
         * keeps them consistent with one another.
         */
        private String accuracy;
        private String altitude;
        private String horizontalAccuracy;
        /**
         * Latitude and longitude are plain strings with no range or format check, so a value such
         * as "91" or "abc" is stored as given.
         */
        private String latitude;
        private String longitude;
        private String speed;
        private String verticalAccuracy;

        public String getAccuracy() {
            return accuracy;
        }

        public String getAltitude() {
            return altitude;
        }

        public String getHorizontalAccuracy() {
            return horizontalAccuracy;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSpeed() {
            return speed;
        }

        public String getVerticalAccuracy() {
            return verticalAccuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public void setHorizontalAccuracy(String horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setVerticalAccuracy(String verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
        }
    }
}
