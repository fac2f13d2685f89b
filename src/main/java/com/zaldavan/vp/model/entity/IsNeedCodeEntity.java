/*
 * Holds a single String field, is_invite, which is null until set and is not parsed here.
 */
package com.zaldavan.vp.model.entity;

public class IsNeedCodeEntity {


    public String is_invite;

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }
}
