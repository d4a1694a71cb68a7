/*
 * Carries the fields that one home list row shows: an id, a title, body text in context, a time
 * kept as a string, a state string and an int type.
 */
package com.cj.datacollection.moduel.home.entity;

/**
 * One row of the home list. type 1 is a local record, 2 a work order; state "1" marks a submitted
 * record.
 */
public class HomeData {

    private String id;
    private String title;
    private String context;
    private String time;
    /**
     * Compared as a string, so any value other than "1", including null, counts as not submitted.
     */
    private String state;
    /**
     * Defaults to 0 when never set, which is neither of the two listed types.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
