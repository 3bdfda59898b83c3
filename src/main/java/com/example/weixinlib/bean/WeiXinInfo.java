/*
 * Holds the three strings from a WeChat user-info response and makes them Parcelable, so one
 * instance can be passed between components inside an Intent or Bundle. There are no setters, so
 * the values are fixed once built.
 */
package com.example.weixinlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信授权登录取得的用户信息（字段名同微信 userinfo 接口）
 */
public class WeiXinInfo implements Parcelable {

    private String openid;
    private String nickname;
    private String headimgurl;

    public WeiXinInfo(String openid, String nickname, String headimgurl) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. If one side is reordered,
     * the values land in the wrong fields.
     */
    protected WeiXinInfo(Parcel in) {
        openid = in.readString();
        nickname = in.readString();
        headimgurl = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<WeiXinInfo> CREATOR = new Creator<WeiXinInfo>() {
        @Override
        public WeiXinInfo createFromParcel(Parcel in) {
            return new WeiXinInfo(in);
        }

        @Override
        public WeiXinInfo[] newArray(int size) {
            return new WeiXinInfo[size];
        }
    };

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
    }

    @Override
    public String toString() {
        return "WeiXinInfo{openid=" + openid + ", nickname=" + nickname + ", headimgurl=" + headimgurl + "}";
    }
}
