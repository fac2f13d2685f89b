/*
 * Holds no fields; the type itself is the whole signal.
 */
package com.zaldavan.vp.model.event;

public class UserInfoFreshEvent {//刷新我的页面内容
}
