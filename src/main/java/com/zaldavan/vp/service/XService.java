/*
 * Extends JCommonService and adds no fields, methods or overrides of its own.
 */
package com.zaldavan.vp.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
