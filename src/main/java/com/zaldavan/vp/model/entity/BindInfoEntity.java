/*
 * Carries one flat set of account-binding fields as twenty public Strings with matching getters
 * and setters, with no nested types and no logic. Because every field is a String, flags,
 * identifiers and timestamps alike come in and go out as text, and any unset field reads as null.
 * Getters and setters are ordered alphabetically, not in field order, so a new field's accessor
 * pair is placed apart from its declaration.
 */
package com.zaldavan.vp.model.entity;

public class BindInfoEntity {

    /**
     * mid and id are two separate String fields; nothing in this class links or checks one against
     * the other.
     */
    public String mid;
    public String openid;
    public String unionid;
    /**
     * is_shop is kept as text, so testing it means comparing Strings and handling null, not
     * reading a boolean.
     */
    public String is_shop;
    public String refresh_token;
    public String nickname;
    public String avatar;
    /**
     * Both timestamps stay as raw text; nothing here parses them or checks that update_at comes
     * after create_at.
     */
    public String create_at;
    public String update_at;
    public String id;
    public String province;
    public String city;
    public String country;
    /**
     * gender is a String rather than a number or enum, so callers see exactly the value that was
     * set, including null.
     */
    public String gender;
    public String access_token;
    public String appid;
    public String douyin_url;

    /**
     * The three taobao_ fields are grouped apart from the rest but behave like every other field
     * here: independent, unchecked Strings.
     */
    public String taobao_user_id;
    public String taobao_user_nick;
    public String taobao_open_uid;

    public String getAccess_token() {
        return access_token;
    }

    public String getAppid() {
        return appid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getDouyin_url() {
        return douyin_url;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getTaobao_open_uid() {
        return taobao_open_uid;
    }

    public String getTaobao_user_id() {
        return taobao_user_id;
    }

    public String getTaobao_user_nick() {
        return taobao_user_nick;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDouyin_url(String douyin_url) {
        this.douyin_url = douyin_url;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setTaobao_open_uid(String taobao_open_uid) {
        this.taobao_open_uid = taobao_open_uid;
    }

    public void setTaobao_user_id(String taobao_user_id) {
        this.taobao_user_id = taobao_user_id;
    }

    public void setTaobao_user_nick(String taobao_user_nick) {
        this.taobao_user_nick = taobao_user_nick;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }
}
