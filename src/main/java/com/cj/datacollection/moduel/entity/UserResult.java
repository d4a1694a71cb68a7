/*
 * Bundles a login user with its unit bindings as one plain holder; it attaches no DAO session and
 * checks nothing, so either part may be null.
 */
package com.cj.datacollection.moduel.entity;

import java.io.Serializable;
import java.util.List;

public class UserResult implements Serializable {
    private List<AppUserUnit> tbAppUnits;
    private AppUser tbAppUser;

    public List<AppUserUnit> getTbAppUnits() {
        return tbAppUnits;
    }

    public AppUser getTbAppUser() {
        return tbAppUser;
    }

    public void setTbAppUnits(List<AppUserUnit> tbAppUnits) {
        this.tbAppUnits = tbAppUnits;
    }

    public void setTbAppUser(AppUser tbAppUser) {
        this.tbAppUser = tbAppUser;
    }
}
