/*
 * Holds one page of ListBean rows with count, page and page_count, the same paging shape as
 * CourseMoreEntity and HomeListEntity. The three ints default to 0 and list to null until set, and
 * nothing here checks that page does not exceed page_count or that count matches the list size.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class FansListEntity {

    public int count;
    public int page;
    public int page_count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * ListBean is a non-static inner class, so it is created through a FansListEntity, as in
     * entity.new ListBean().
     */
    public class ListBean {

        public String fans_needs_id;
        /**
         * money and fans_number are Strings, so any arithmetic or sorting on them needs parsing
         * first, and null means the value was never set.
         */
        public String money;
        public String douyin_id;
        public String douyin_url;
        public String fans_number;
        /**
         * status is free text here; no constants or checks in this class limit its values.
         */
        public String status;
        public String order_no;

        public String getDouyin_id() {
            return douyin_id;
        }

        public String getDouyin_url() {
            return douyin_url;
        }

        public String getFans_needs_id() {
            return fans_needs_id;
        }

        public String getFans_number() {
            return fans_number;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public void setDouyin_id(String douyin_id) {
            this.douyin_id = douyin_id;
        }

        public void setDouyin_url(String douyin_url) {
            this.douyin_url = douyin_url;
        }

        public void setFans_needs_id(String fans_needs_id) {
            this.fans_needs_id = fans_needs_id;
        }

        public void setFans_number(String fans_number) {
            this.fans_number = fans_number;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
