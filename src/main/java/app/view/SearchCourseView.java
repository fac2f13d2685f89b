package app.view;

import com.zaldavan.vp.model.entity.CourseMoreEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BaseView;

/**
 * Both search screens: a page of courses (course search) or of videos (home search).
 */
public interface SearchCourseView extends BaseView {

    void onCourseLoaded(CourseMoreEntity course);

    void onHomeLoaded(HomeListEntity home);
}
