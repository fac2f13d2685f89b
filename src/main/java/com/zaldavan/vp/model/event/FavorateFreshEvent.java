package com.zaldavan.vp.model.event;

// 收藏事件
public class FavorateFreshEvent {
}
