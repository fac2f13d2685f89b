/*
 * Holds one row of seven int fields and four String fields, each with a plain getter and setter
 * and no logic. The ints default to 0 and the Strings to null until set.
 */
package com.zaldavan.vp.model.entity;

public class MasterRecylerEntity {
    /**
     * The seven ints share one declaration, so changing the type of one means splitting the line;
     * an unset int reads as 0, which callers cannot tell apart from a stored 0.
     */
    public  int iv_head_fq, imv_1, imv_2, imv_3,imv_4, imv_5, imv_6;
    /**
     * The four Strings likewise share one declaration; tv_time is text, not a parsed time.
     */
    public String tv_name, tv_time, tv_share,tv_content;

    public int getImv_1() {
        return imv_1;
    }

    public int getImv_2() {
        return imv_2;
    }

    public int getImv_3() {
        return imv_3;
    }

    public int getImv_4() {
        return imv_4;
    }

    public int getImv_5() {
        return imv_5;
    }

    public int getImv_6() {
        return imv_6;
    }

    public int getIv_head_fq() {
        return iv_head_fq;
    }

    public String getTv_content() {
        return tv_content;
    }

    public String getTv_name() {
        return tv_name;
    }

    public String getTv_share() {
        return tv_share;
    }

    public String getTv_time() {
        return tv_time;
    }

    public void setImv_1(int imv_1) {
        this.imv_1 = imv_1;
    }

    public void setImv_2(int imv_2) {
        this.imv_2 = imv_2;
    }

    public void setImv_3(int imv_3) {
        this.imv_3 = imv_3;
    }

    public void setImv_4(int imv_4) {
        this.imv_4 = imv_4;
    }

    public void setImv_5(int imv_5) {
        this.imv_5 = imv_5;
    }

    public void setImv_6(int imv_6) {
        this.imv_6 = imv_6;
    }

    public void setIv_head_fq(int iv_head_fq) {
        this.iv_head_fq = iv_head_fq;
    }

    public void setTv_content(String tv_content) {
        this.tv_content = tv_content;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }

    public void setTv_share(String tv_share) {
        this.tv_share = tv_share;
    }

    public void setTv_time(String tv_time) {
        this.tv_time = tv_time;
    }
}
