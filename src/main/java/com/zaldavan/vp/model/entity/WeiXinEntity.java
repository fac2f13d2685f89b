/*
 * Holds the WeChat pay fields parsed by Gson and carries them between screens as a Parcelable. The
 * parcel constructor reads the seven strings in the order writeToParcel writes them, so adding or
 * moving a field means changing both in the same way.
 */
package com.zaldavan.vp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat APP-pay parameters of a VIP order (user/vip, pay_type 2), handed to PayActivity in a Bundle.
 */
public class WeiXinEntity implements Parcelable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * Gson maps the JSON key package here, since package is a Java keyword and cannot be a field
     * name.
     */
    @SerializedName("package")
    public String packageValue;
    public String sign;

    public WeiXinEntity() {
    }

    protected WeiXinEntity(Parcel in) {
        appid = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        noncestr = in.readString();
        timestamp = in.readString();
        packageValue = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(packageValue);
        dest.writeString(sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a parcel.
     */
    public static final Creator<WeiXinEntity> CREATOR = new Creator<WeiXinEntity>() {
        @Override
        public WeiXinEntity createFromParcel(Parcel in) {
            return new WeiXinEntity(in);
        }

        @Override
        public WeiXinEntity[] newArray(int size) {
            return new WeiXinEntity[size];
        }
    };
}
