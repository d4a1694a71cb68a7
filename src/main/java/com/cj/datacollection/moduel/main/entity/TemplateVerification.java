/*
 * Carries one verification result as an integer id and a message text; the message field is named
 * Msg, and its accessors are getMsg and setMsg.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

public class TemplateVerification implements Serializable {

    private int id;
    private String Msg;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return Msg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
