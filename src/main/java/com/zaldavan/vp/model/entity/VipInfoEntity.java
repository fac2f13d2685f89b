/*
 * Carries a single vip_price string, stored and returned unchanged, which is null until set.
 */
package com.zaldavan.vp.model.entity;

public class VipInfoEntity {

    public String vip_price;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
