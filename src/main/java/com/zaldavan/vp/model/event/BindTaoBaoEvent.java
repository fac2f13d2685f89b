package com.zaldavan.vp.model.event;

// 绑定淘宝事件
public class BindTaoBaoEvent {
}
