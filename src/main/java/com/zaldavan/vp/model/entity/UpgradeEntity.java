package com.zaldavan.vp.model.entity;

/**
 * Answer of app/upgrade: where the new APK is and its integer version (a string, e.g. "101").
 * No update means an empty answer or an empty url.
 */
public class UpgradeEntity {

    public String url;
    public String version;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
