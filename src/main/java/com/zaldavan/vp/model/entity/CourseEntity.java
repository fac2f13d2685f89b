/*
 * Holds one ad plus two lists of VideoBean, hot and newest, each read and written through plain
 * accessors or the public fields. Both lists are null until set, so callers check for null before
 * iterating.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class CourseEntity {

    /**
     * The accessors sit above the field declarations; Java resolves fields regardless of their
     * order in the class, so this placement has no effect.
     */
    public List<VideoBean> getHot() {
        return hot;
    }

    public List<VideoBean> getNewest() {
        return newest;
    }

    public void setHot(List<VideoBean> hot) {
        this.hot = hot;
    }

    public void setNewest(List<VideoBean> newest) {
        this.newest = newest;
    }

    public AdBean ad;
    public List<VideoBean> hot;
    public List<VideoBean> newest;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    /**
     * AdBean is static, so it can be built without a CourseEntity; its second is an int, unlike
     * the String second in AdEntity.Ad.
     */
    public static class AdBean {

        public String image;
        public int second;
        public String title;
        public int link_type;
        public String link_value;

        public String getImage() {
            return image;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_value() {
            return link_value;
        }

        public int getSecond() {
            return second;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setLink_value(String link_value) {
            this.link_value = link_value;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setTitle(String title) {
            this.title = title;
        }




    }


}
