/*
 * Groups alarm records under a title and an int state; all three fields are final and set once in
 * the constructor.
 */
package com.cj.datacollection.moduel.sos.entity;

import java.io.Serializable;
import java.util.List;

public class HandleTeam implements Serializable{
    public final String title;
    public final List<OpenidAlarmsResponse> mData;
    public final int state;
    public HandleTeam(String title, List<OpenidAlarmsResponse> mdata, int state){
        this.title = title;
        // The caller's list reference is stored, not copied, so later changes to that list show
        // through mData.
        this.mData = mdata;
        this.state = state;
    }
}
