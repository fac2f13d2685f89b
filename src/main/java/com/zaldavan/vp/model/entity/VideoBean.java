package com.zaldavan.vp.model.entity;

/**
 * One course row of course/index (hot, newest) and course/list. watch is the view count, kept as
 * the text the server sends.
 */
public class VideoBean {

    public String course_id;
    public String title;
    public String image;
    public String video;
    public String watch;
    public String create_at;

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getWatch() {
        return watch;
    }

    public String getCreate_at() {
        return create_at;
    }
}
