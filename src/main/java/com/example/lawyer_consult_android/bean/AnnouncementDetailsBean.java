/*
 * Holds one announcement record (sys_msg_id, c_time, title, content, type) and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens the five fields, and CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.example.lawyer_consult_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementDetailsBean implements Parcelable {
    private long sys_msg_id;
    private long c_time;
    private String title;
    private String content;
    private int type;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: long, long, String, String,
     * int. Reordering either side without the other shifts every later value.
     */
    protected AnnouncementDetailsBean(Parcel in) {
        sys_msg_id = in.readLong();
        c_time = in.readLong();
        title = in.readString();
        content = in.readString();
        type = in.readInt();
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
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
        dest.writeInt(type);
    }

    /**
     * The Parcelable machinery looks up this static field by name to recreate instances, and
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<AnnouncementDetailsBean> CREATOR = new Creator<AnnouncementDetailsBean>() {
        @Override
        public AnnouncementDetailsBean createFromParcel(Parcel in) {
            return new AnnouncementDetailsBean(in);
        }

        @Override
        public AnnouncementDetailsBean[] newArray(int size) {
            return new AnnouncementDetailsBean[size];
        }
    };
}
