/*
 * Groups five independent sections of app data: App, Version, Money, Fans and Customer, each an
 * inner class reached through one field of the outer object. Every field is public and every
 * accessor is a plain get or set, so the sections can be read or replaced separately, and any of
 * them is null until assigned. All values are kept as text; nothing here parses, compares or
 * formats them.
 */
package com.zaldavan.vp.model.entity;

public class AppInfoEntity {

    public App app;
    public Version version;
    public Money money;
    public Fans fans;
    public Customer customer;

    public App getApp() {
        return app;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Fans getFans() {
        return fans;
    }

    public Money getMoney() {
        return money;
    }

    public Version getVersion() {
        return version;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setFans(Fans fans) {
        this.fans = fans;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    public void setVersion(Version version) {
        this.version = version;
    }





    /**
     * All five inner classes are non-static, so an instance created outside this class goes
     * through an AppInfoEntity, for example info.new Version().
     */
    public   class App {

        public String name;
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public   class Version {

        /**
         * Both values are plain Strings; no method here parses them, so any comparison against
         * another value is left to the caller.
         */
        public String android;
        public String ios;


        public String getAndroid() {
            return android;
        }

        public String getIos() {
            return ios;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }
    }

    public   class Money {

        /**
         * fee and fee_format are stored independently; setting one does not update the other.
         */
        public String fee;
        public String fee_format;

        public String getFee() {
            return fee;
        }

        public String getFee_format() {
            return fee_format;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_format(String fee_format) {
            this.fee_format = fee_format;
        }
    }

    public   class Fans {

        public String price;


        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }

    public   class Customer {

        public String phone;
        public String wechat;


        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
