/*
 * Parcelable record of an order_no, new_order_type, lawyer_id, law_name and talk_id, letting it be
 * passed between Android components. writeToParcel emits String, int, String, String, String, and
 * the Parcel constructor, reached through CREATOR, reads the same sequence back.
 */
package com.example.lawyer_consult_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ComLawyerBean implements Parcelable {
    private String order_no;
    private int new_order_type;
    /**
     * lawyer_id is a String here, unlike the long lawyer_id in LawyerNewsBean.DataBean, so it is
     * parcelled with writeString, not writeLong.
     */
    private String lawyer_id;
    private String law_name;
    private String talk_id;

    /**
     * The single int read sits between strings, so adding a field means inserting it at the same
     * position in both this constructor and writeToParcel.
     */
    protected ComLawyerBean(Parcel in) {
        order_no = in.readString();
        new_order_type = in.readInt();
        lawyer_id = in.readString();
        law_name = in.readString();
        talk_id = in.readString();
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getNew_order_type() {
        return new_order_type;
    }

    public void setNew_order_type(int new_order_type) {
        this.new_order_type = new_order_type;
    }

    public String getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(String lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public String getLaw_name() {
        return law_name;
    }

    public void setLaw_name(String law_name) {
        this.law_name = law_name;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    /**
     * 0 signals that no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_no);
        dest.writeInt(new_order_type);
        dest.writeString(lawyer_id);
        dest.writeString(law_name);
        dest.writeString(talk_id);
    }

    /**
     * Found by name when unparcelling; newArray yields null-filled arrays.
     */
    public static final Creator<ComLawyerBean> CREATOR = new Creator<ComLawyerBean>() {
        @Override
        public ComLawyerBean createFromParcel(Parcel in) {
            return new ComLawyerBean(in);
        }

        @Override
        public ComLawyerBean[] newArray(int size) {
            return new ComLawyerBean[size];
        }
    };
}
