/*
 * Holds one ad record: the outer object wraps a single Ad, which callers read or replace through
 * getAd and setAd or through the public field. No method computes, checks or copies anything; each
 * getter returns the stored reference and each setter overwrites it.
 */
package com.zaldavan.vp.model.entity;

public class AdEntity {

    public Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    /**
     * Ad is an inner, non-static class, so creating one from outside needs an enclosing AdEntity,
     * as in entity.new Ad().
     */
    public   class Ad {

        public String image;
        /**
         * second is a String here, while the ad types in CourseEntity and HomeEntity hold second
         * as an int, so values moved between them need conversion.
         */
        public String second;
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

        public String getSecond() {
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

        public void setSecond(String second) {
            this.second = second;
        }

        public void setTitle(String title) {
            this.title = title;
        }



    }
}
