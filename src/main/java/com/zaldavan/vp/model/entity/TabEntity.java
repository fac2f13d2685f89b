/*
 * Supplies a flyco tab layout with a tab's title and icon resources. Only the title is set by the
 * constructor, so both icons stay 0 unless assigned.
 */
package com.zaldavan.vp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a flyco tab layout.
 */
public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
