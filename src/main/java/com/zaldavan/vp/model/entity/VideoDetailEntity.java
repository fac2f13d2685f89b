/*
 * Holds the details of one video item in a single flat object: string identifiers, text, media and
 * price fields, int counters and flags, and a list of image strings. Every field is public, and
 * each getter and setter reads or writes the field directly, so values are kept exactly as given.
 * Unset int fields read 0 and unset strings and the list read null, which callers cannot tell
 * apart from an explicit 0 or null.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class VideoDetailEntity {

    public String video_id;
    public String cate_id;
    public String title;
    public String goods_url;
    /**
     * video and image are single strings, while images below is a separate list, so setting one
     * does not fill the others.
     */
    public String video;
    public String image;
    /**
     * Prices and the subsidy and income values are strings, so comparing or adding them needs
     * parsing first; for example, "9.9" sorts after "10" as text.
     */
    public String goods_price;
    public String market_price;
    public String desc;
    public String subsidy;
    public String income;
    /**
     * Stock and sales counts are int, unlike the price strings, so they default to 0 when never
     * set.
     */
    public int video_stock;
    public int goods_sales;
    /**
     * The is_deleted, is_recommend and is_collect flags and status are ints, not booleans, so code
     * must compare them against specific values itself.
     */
    public int is_deleted;
    public int is_recommend;
    public int status;
    public int sort;
    public String create_at;
    public String update_at;
    public List<String> images;

    /**
     * is_collect and goods_type are declared after the other fields, but their getters and setters
     * are placed first in the class.
     */
    public int is_collect;
    public int goods_type;

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getVideo_stock() {
        return video_stock;
    }

    public int getGoods_sales() {
        return goods_sales;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public List<String> getImages() {
        return images;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setVideo_stock(int video_stock) {
        this.video_stock = video_stock;
    }

    public void setGoods_sales(int goods_sales) {
        this.goods_sales = goods_sales;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
