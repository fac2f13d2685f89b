/*
 * Holds one page of ListBean items with the same count, page and page_count fields as the other
 * paged entities. Each ListBean mixes String prices and text with int markers, all set and read
 * without checks, so a consumer formats or parses them itself.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class HomeListEntity {

    public int count;
    public int page;
    public int page_count;
    /**
     * list is null until set, and nothing keeps its size in line with count or page_count.
     */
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
     * ListBean is static here, unlike FansListEntity.ListBean, so it can be created without an
     * outer HomeListEntity.
     */
    public static class ListBean {

        public String video_id;
        /**
         * goods_price, market_price and income are Strings, so comparing or summing them needs
         * parsing, and no method here relates one to another.
         */
        public String goods_price;
        public String market_price;
        public String income;
        public String title;
        public String image;
        /**
         * income_percent is stored separately from income and goods_price and is not computed from
         * them in this class.
         */
        public String income_percent;
        /**
         * is_collect, goods_type and video_stock are ints that default to 0 when unset, so an
         * unset value cannot be told apart from a stored 0.
         */
        public int is_collect;
        public int goods_type;
        public int video_stock;

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getImage() {
            return image;
        }

        public String getIncome() {
            return income;
        }

        public String getIncome_percent() {
            return income_percent;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getVideo_stock() {
            return video_stock;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setIncome_percent(String income_percent) {
            this.income_percent = income_percent;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo_stock(int video_stock) {
            this.video_stock = video_stock;
        }
    }
}
