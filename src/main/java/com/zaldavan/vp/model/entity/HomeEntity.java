/*
 * Models one payload made of three parts: an AdBean holding four named ad slots, a list of
 * CarouselBean entries and a list of VideoCateBean categories. Every type here is a static nested
 * class with public fields and plain accessors, so each can be built on its own, and nothing
 * validates or links the parts. The lists and the ad holder are null until set. VideoCateBean is
 * the only type with a boolean field, a mutable isSelected flag that starts false.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class HomeEntity {

    /**
     * ad may be null, and each of its four slots may be null on its own, so reading ad.a1.image
     * needs two null checks.
     */
    public AdBean ad;
    /**
     * carousel and video_cate are stored by reference as given to the setters, and the getters
     * hand back those same list objects.
     */
    public List<CarouselBean> carousel;
    public List<VideoCateBean> video_cate;



    public AdBean getAd() {
        return ad;
    }

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public List<VideoCateBean> getVideo_cate() {
        return video_cate;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setCarousel(List<CarouselBean> carousel) {
        this.carousel = carousel;
    }

    public void setVideo_cate(List<VideoCateBean> video_cate) {
        this.video_cate = video_cate;
    }

    /**
     * AdBean keeps the four slots a1, a2, a3 and b1 as separate fields, not a list, so adding a
     * slot means a new field, type and accessor pair.
     */
    public static class AdBean {

        public A1Bean a1;
        public A2Bean a2;
        public A3Bean a3;
        public B1Bean b1;


        public A1Bean getA1() {
            return a1;
        }

        public A2Bean getA2() {
            return a2;
        }

        public A3Bean getA3() {
            return a3;
        }

        public B1Bean getB1() {
            return b1;
        }

        public void setA1(A1Bean a1) {
            this.a1 = a1;
        }

        public void setA2(A2Bean a2) {
            this.a2 = a2;
        }

        public void setA3(A3Bean a3) {
            this.a3 = a3;
        }

        public void setB1(B1Bean b1) {
            this.b1 = b1;
        }

        /**
         * A1Bean, A2Bean, A3Bean and B1Bean declare the same five fields with the same types but
         * share no supertype, so code that treats the slots alike must handle each class
         * separately or copy between them field by field.
         */
        public static class A1Bean {

            public String image;
            /**
             * second is an int that defaults to 0 when unset, matching CourseEntity.AdBean but not
             * AdEntity.Ad, where second is a String.
             */
            public int second;
            public String title;
            /**
             * link_type is an int and link_value a String; nothing in these classes ties a given
             * link_type to a particular form of link_value.
             */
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

        /**
         * Same shape as A1Bean; a change to one slot class is not reflected in the others.
         */
        public static class A2Bean {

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

        /**
         * Same shape as A1Bean and A2Bean, kept as its own type.
         */
        public static class A3Bean {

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

        /**
         * Same five fields as the A slots; its distinct type is the only difference shown.
         */
        public static class B1Bean {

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

    /**
     * CarouselBean repeats the ad slot fields and adds color, a String kept as given with no
     * parsing into a color value.
     */
    public static class CarouselBean {

        public String image;
        public int second;
        public String title;
        public int link_type;
        public String link_value;
        public String color;

        public String getColor() {
            return color;
        }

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

        public void setColor(String color) {
            this.color = color;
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

    /**
     * VideoCateBean combines three String fields with isSelected, a boolean that starts false and
     * changes only through setSelected or direct field access.
     */
    public static class VideoCateBean {

        public String title;
        public String cate_id;
        public boolean isSelected;
        public String desc;

        public String getCate_id() {
            return cate_id;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The getter is named isSelected and the setter setSelected, so JavaBeans-style
         * introspection sees a property called selected while the field itself is named
         * isSelected; a mapping that works by field name and one that works by accessors will
         * therefore use different keys.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * The parameter is named selected, so the bare assignment to isSelected needs no this
         * prefix to avoid shadowing.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
