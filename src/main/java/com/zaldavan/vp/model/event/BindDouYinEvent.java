/*
 * Wraps one authcode string, given to the constructor and read back through getAuthcode.
 */
package com.zaldavan.vp.model.event;

public class BindDouYinEvent {
    public String authcode;

    public BindDouYinEvent(String authcode) {
        this.authcode = authcode;
    }

    public String getAuthcode() {
        return authcode;
    }
}
