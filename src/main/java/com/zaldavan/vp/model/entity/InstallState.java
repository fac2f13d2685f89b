/*
 * Defines five distinct int codes, 0 through 4, as plain constants; no type restricts a variable
 * to these values.
 */
package com.zaldavan.vp.model.entity;

public class InstallState {
    // 未安装
    public static final int INSTALL_NONE = 0;
    // 已安装
    public static final int INSTALL_HAVE = 1;
    // 正在下载
    public static final int INSTALL_DOWNLOADING = 2;
    // 未安装，但已下载
    public static final int INSTALL_NONE_DOWNLOADED = 3;
    // 未安装且未下载
    public static final int INSTALL_NONE_DOWNLOAD_NONE = 4;
}
