/*
 * Holds one page of money records: the string totals count, page and page_count, plus a list of
 * MoneyBean rows. Each row keeps every value as a String with no parsing or checks, including the
 * money and real_money amounts, status, state and the timestamps, so callers convert amounts and
 * compare codes themselves. MoneyBean is a non-static inner class and needs an enclosing
 * MoneyEntity instance.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class MoneyEntity {

    public String count;
    public String page;
    public String page_count;
    /**
     * Null until assigned. getList returns the same list object that was stored, so changes made
     * through it show here.
     */
    public List<MoneyBean> list;

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getPage_count() {
        return page_count;
    }

    public List<MoneyBean> getList() {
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

    public void setList(List<MoneyBean> list) {
        this.list = list;
    }

    public class MoneyBean {

        public String mid;
        /**
         * Both money and real_money are strings and nothing here relates one to the other, so
         * compute any difference from parsed values.
         */
        public String money;
        public String log;
        /**
         * The alipay_account and alipay_realname pair is stored as given, with no format check.
         */
        public String alipay_account;
        public String alipay_realname;
        /**
         * status and state are separate string fields with no shared setter, so setting one leaves
         * the other unchanged.
         */
        public String status;
        public String state;
        public String create_at;
        public String update_at;
        public String real_money;

        public String getMid() {
            return mid;
        }

        public String getMoney() {
            return money;
        }

        public String getLog() {
            return log;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getAlipay_realname() {
            return alipay_realname;
        }

        public String getStatus() {
            return status;
        }

        public String getState() {
            return state;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setAlipay_realname(String alipay_realname) {
            this.alipay_realname = alipay_realname;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }
    }
}
