/*
 * Holds one flat record of sixteen public String fields with plain getters and setters and no
 * other logic. Money, flags and times are all kept as text, so any check, such as whether is_vip
 * is set or money is positive, must parse or compare Strings and handle null for fields never
 * assigned.
 */
package com.zaldavan.vp.model.entity;

public class LoginBean {

    public String mid;
    public String phone;
    /**
     * authorization is an ordinary public field like the rest; getAuthorization returns whatever
     * value was set, unchanged.
     */
    public String authorization;
    public String login_at;
    public String alipay_account;
    public String alipay_realname;
    /**
     * money is a String, so arithmetic on it needs parsing first, and a malformed value only shows
     * up at the caller.
     */
    public String money;
    public String is_vip;
    /**
     * bind_douyin, bind_taobao and bind_alipay are three independent Strings; setting one leaves
     * the others and the related account fields unchanged.
     */
    public String bind_douyin;
    public String bind_taobao;
    public String bind_alipay;
    /**
     * video is a String, not a list or object, so any structure inside it is left to the caller.
     */
    public String video;
    public String invite_code;
    public String nickname;
    public String avatar;
    /**
     * vip_end_time is not tied to is_vip in this class; the two can disagree, since each is set on
     * its own.
     */
    public String vip_end_time;

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_realname() {
        return alipay_realname;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBind_alipay() {
        return bind_alipay;
    }

    public String getBind_douyin() {
        return bind_douyin;
    }

    public String getBind_taobao() {
        return bind_taobao;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLogin_at() {
        return login_at;
    }

    public String getMid() {
        return mid;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getVideo() {
        return video;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_realname(String alipay_realname) {
        this.alipay_realname = alipay_realname;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBind_alipay(String bind_alipay) {
        this.bind_alipay = bind_alipay;
    }

    public void setBind_douyin(String bind_douyin) {
        this.bind_douyin = bind_douyin;
    }

    public void setBind_taobao(String bind_taobao) {
        this.bind_taobao = bind_taobao;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLogin_at(String login_at) {
        this.login_at = login_at;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
