/*
 * Wraps a single LoginBean in the user field, which is null until set.
 */
package com.zaldavan.vp.model.entity;

public class MineInfoEntity {

    public LoginBean user;

    public LoginBean getUser() {
        return user;
    }

    public void setUser(LoginBean user) {
        this.user = user;
    }
}
