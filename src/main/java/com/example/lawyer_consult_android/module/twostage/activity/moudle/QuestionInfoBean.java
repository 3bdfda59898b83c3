/*
 * Carries one asker's question details as a Parcelable so they can be passed between Android
 * components. The public constructor copies the fields from an OpenSeekBean user entry and adds a
 * separately supplied category name. No setters exist, so the getters expose the values read-only.
 * The Parcel constructor, reached through CREATOR, reads the fields back in exactly the order
 * writeToParcel writes them, so the two methods must always be edited together.
 */
package com.example.lawyer_consult_android.module.twostage.activity.moudle;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.lawyer_consult_android.module.twostage.bean.OpenSeekBean;

public class QuestionInfoBean implements Parcelable {
    public QuestionInfoBean(OpenSeekBean.DataBean.UserBean userBean, String cateName) {
        this.user_id = userBean.getUser_id();
        this.username = userBean.getUsername();
        this.im_username = userBean.getIm_username();
        this.head_pic = userBean.getHead_pic();
        this.create_time = userBean.getCreate_time();
        this.seek_content = userBean.getSeek_content();
        this.seek_status = userBean.getSeek_status();
        this.cate_id = userBean.getCate_id();
        this.seek_id = userBean.getSeek_id();
        // talk_id is kept as a String built by concatenation with an empty string, and
        // writeToParcel and the Parcel constructor both handle it as a string.
        this.talk_id = userBean.getTalk_id()+"";
        this.cateName = cateName;
    }

    /**
     * Fields are read in the same sequence writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering one read without its matching write shifts every
     * later value.
     */
    protected QuestionInfoBean(Parcel in) {
        user_id = in.readLong();
        username = in.readString();
        im_username = in.readString();
        head_pic = in.readString();
        create_time = in.readString();
        seek_content = in.readString();
        seek_status = in.readInt();
        cate_id = in.readLong();
        seek_id = in.readLong();
        cateName = in.readString();
        talk_id=in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds an instance from its written form, and
     * newArray allocates a typed array of the requested size.
     */
    public static final Creator<QuestionInfoBean> CREATOR = new Creator<QuestionInfoBean>() {
        @Override
        public QuestionInfoBean createFromParcel(Parcel in) {
            return new QuestionInfoBean(in);
        }

        @Override
        public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getIm_username() {
        return im_username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSeek_content() {
        return seek_content;
    }

    public int getSeek_status() {
        return seek_status;
    }

    public long getCate_id() {
        return cate_id;
    }

    public long getSeek_id() {
        return seek_id;
    }

    public String getCateName() {
        return cateName;
    }
    public String getTalk_id(){
        return talk_id;
    }

    private long user_id;
    private String username;
    private String im_username;
    private String head_pic;
    private String create_time;
    private String seek_content;
    private int seek_status;
    private long cate_id;
    private long seek_id;
    private String cateName;
    private String talk_id;

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(user_id);
        dest.writeString(username);
        dest.writeString(im_username);
        dest.writeString(head_pic);
        dest.writeString(create_time);
        dest.writeString(seek_content);
        dest.writeInt(seek_status);
        dest.writeLong(cate_id);
        dest.writeLong(seek_id);
        dest.writeString(cateName);
        dest.writeString(talk_id);

    }
}
