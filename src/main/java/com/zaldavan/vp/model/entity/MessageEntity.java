/*
 * Holds one page of messages: count, page and page_count as strings, and a list of MessageBean
 * items with id, timestamp and text strings, all public and reachable directly or through plain
 * getters and setters.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class MessageEntity {

    /**
     * Unlike MaterialListEntity, these totals are strings, so any arithmetic needs a parse and a
     * null check first.
     */
    public String count;
    public String page;
    public String page_count;
    public List<MessageBean> list;

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getPage_count() {
        return page_count;
    }

    public List<MessageBean> getList() {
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

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    /**
     * An inner class, so each MessageBean needs an enclosing MessageEntity to be created.
     */
    public class MessageBean {

        public String message_id;
        public String create_at;
        public String message;

        public String getMessage_id() {
            return message_id;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
