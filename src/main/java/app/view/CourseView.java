package app.view;

import com.zaldavan.vp.model.entity.CourseEntity;

import app.mvp.BaseView;

/**
 * Course tab: the ad, newest and hot courses of course/index.
 */
public interface CourseView extends BaseView {

    void showCourse(CourseEntity data);
}
