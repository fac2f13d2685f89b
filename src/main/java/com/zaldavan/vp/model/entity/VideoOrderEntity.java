/*
 * Holds one page of video orders: the string totals count, page and page_count, and a list of
 * VideoOrder rows. VideoOrder is a non-static inner class, built as outer.new VideoOrder(), and it
 * stores every value as a plain String, from order_no and video_id to status and refuse_reason.
 * Fields are public, so reads and writes through getters and through direct access hit the same
 * storage.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class VideoOrderEntity {

    public String count;
    public String page;
    public String page_count;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy.
     */
    public List<VideoOrder> list;

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getPage_count() {
        return page_count;
    }

    public List<VideoOrder> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public void setList(List<VideoOrder> list) {
        this.list = list;
    }
    public class VideoOrder{

        public String order_no;
        public String mid;
        public String video_id;
        public String video;
        public String image;
        /**
         * subsidy is a string here too, so matching it against VideoDetailEntity.subsidy is a text
         * comparison unless both are parsed.
         */
        public String subsidy;
        /**
         * The douyin_name and douyin_url pair is stored without validation, and either may be null
         * independently.
         */
        public String douyin_name;
        public String douyin_url;
        /**
         * status is a string here, not an int as in VideoDetailEntity, so comparisons must use
         * equals rather than ==.
         */
        public String status;
        public String create_at;
        /**
         * refuse_reason is an ordinary field with no link to status, and nothing here clears it
         * when status changes.
         */
        public String refuse_reason;
        public String goods_url;

        public String getOrder_no() {
            return order_no;
        }

        public String getMid() {
            return mid;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo() {
            return video;
        }

        public String getImage() {
            return image;
        }

        public String getSubsidy() {
            return subsidy;
        }

        public String getDouyin_name() {
            return douyin_name;
        }

        public String getDouyin_url() {
            return douyin_url;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSubsidy(String subsidy) {
            this.subsidy = subsidy;
        }

        public void setDouyin_name(String douyin_name) {
            this.douyin_name = douyin_name;
        }

        public void setDouyin_url(String douyin_url) {
            this.douyin_url = douyin_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }
    }

}
