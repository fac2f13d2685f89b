package com.zaldavan.payhelper.wx;

/**
 * 订单信息
 */
public class WxPayReq {
    /**
     * All fields are plain public strings with no checks; unset ones stay null.
     */
    public String appId; // 应用ID
    public String partnerId; // 商户号
    public String prepayId; // 预下单号
    public String packageName;
    public String nonceStr; // 随机数
    public String timeStamp; // 时间戳
    public String sign; // 签名
    public String extData; // 扩展数据
}
