/*
 * Holds one page of VideoBean results with count, page and page_count beside the list. The ints
 * default to 0 and the list to null, and no method checks that page stays within page_count.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class CourseMoreEntity {

    public int count;
    public int page;
    public int page_count;
    public List<VideoBean> list;

    public int getCount() {
        return count;
    }
    public List<VideoBean> getList() {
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

    public void setList(List<VideoBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }
}
