/*
 * Holds an int imgId with a title and a description, all filled by the only constructor. There is
 * no no-argument constructor, so all three values must be supplied up front, though the setters
 * can replace them later.
 */
package com.zaldavan.vp.model.entity;

public class VipDesEntity {

    public int imgId;
    public String title;
    public String des;

    public VipDesEntity(int imgId, String title, String des) {
        this.imgId = imgId;
        this.title = title;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
