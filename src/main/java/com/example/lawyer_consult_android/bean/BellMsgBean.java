/*
 * Holds a four-field message record as a Parcelable, plus a toString for debug output. The fields
 * go out in writeToParcel and come back through CREATOR and the Parcel constructor in one fixed
 * order.
 */
package com.example.lawyer_consult_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BellMsgBean implements Parcelable {
    private long sys_msg_id;
    private long c_time;
    private String title;
    private String content;

    /**
     * The read order long, long, String, String must mirror writeToParcel, or later fields receive
     * the wrong values.
     */
    protected BellMsgBean(Parcel in) {
        sys_msg_id = in.readLong();
        c_time = in.readLong();
        title = in.readString();
        content = in.readString();
    }

    public long getSys_msg_id() {
        return sys_msg_id;
    }

    public void setSys_msg_id(long sys_msg_id) {
        this.sys_msg_id = sys_msg_id;
    }

    public long getC_time() {
        return c_time;
    }

    public void setC_time(long c_time) {
        this.c_time = c_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Title and content are wrapped in single quotes, and a null field prints as 'null'. For
     * example, sys_msg_id=5 with nothing else set gives BellMsgBean{sys_msg_id=5, c_time=0,
     * title='null', content='null'}.
     */
    @Override
    public String toString() {
        return "BellMsgBean{" +
                "sys_msg_id=" + sys_msg_id +
                ", c_time=" + c_time +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sys_msg_id);
        dest.writeLong(c_time);
        dest.writeString(title);
        dest.writeString(content);
    }

    /**
     * Required by Parcelable, this field is found by name when unparcelling; newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Creator<BellMsgBean> CREATOR = new Creator<BellMsgBean>() {
        @Override
        public BellMsgBean createFromParcel(Parcel in) {
            return new BellMsgBean(in);
        }

        @Override
        public BellMsgBean[] newArray(int size) {
            return new BellMsgBean[size];
        }
    };
}
