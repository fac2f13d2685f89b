package com.zaldavan.vp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One saved keyword of the video search, stored by LitePal.
 */
public class SearchHistoryEntity_Home extends LitePalSupport {

    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
