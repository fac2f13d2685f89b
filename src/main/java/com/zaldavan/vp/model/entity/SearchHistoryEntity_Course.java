package com.zaldavan.vp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One saved keyword of the course search, stored by LitePal.
 */
public class SearchHistoryEntity_Course extends LitePalSupport {

    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
