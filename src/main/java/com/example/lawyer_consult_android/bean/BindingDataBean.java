/*
 * Carries a law_id with bank details (bank_name, bank_card, bank_addr), a realname and two ali_pay
 * fields, and moves them across Android components as a Parcelable. writeToParcel flattens the
 * long followed by six strings. CREATOR hands the Parcel to the protected constructor, which reads
 * them back in that same order.
 */
package com.example.lawyer_consult_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindingDataBean implements Parcelable {
    private long law_id;
    private String bank_name;
    private String bank_card;
    private String bank_addr;
    private String realname;
    private String ali_pay;
    private String ali_pay_name;

    /**
     * Strings are read by position, so swapping two writeString calls in writeToParcel would
     * silently exchange, for example, bank_card and bank_addr rather than fail.
     */
    protected BindingDataBean(Parcel in) {
        law_id = in.readLong();
        bank_name = in.readString();
        bank_card = in.readString();
        bank_addr = in.readString();
        realname = in.readString();
        ali_pay = in.readString();
        ali_pay_name = in.readString();
    }

    public long getLaw_id() {
        return law_id;
    }

    public void setLaw_id(long law_id) {
        this.law_id = law_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_addr() {
        return bank_addr;
    }

    public void setBank_addr(String bank_addr) {
        this.bank_addr = bank_addr;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAli_pay() {
        return ali_pay;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }

    public String getAli_pay_name() {
        return ali_pay_name;
    }

    public void setAli_pay_name(String ali_pay_name) {
        this.ali_pay_name = ali_pay_name;
    }

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, and every field is written unconditionally, including null strings,
     * which Parcel.writeString accepts and readString returns as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(law_id);
        dest.writeString(bank_name);
        dest.writeString(bank_card);
        dest.writeString(bank_addr);
        dest.writeString(realname);
        dest.writeString(ali_pay);
        dest.writeString(ali_pay_name);
    }

    /**
     * Looked up by the framework to unparcel; newArray returns an array whose slots are null.
     */
    public static final Creator<BindingDataBean> CREATOR = new Creator<BindingDataBean>() {
        @Override
        public BindingDataBean createFromParcel(Parcel in) {
            return new BindingDataBean(in);
        }

        @Override
        public BindingDataBean[] newArray(int size) {
            return new BindingDataBean[size];
        }
    };
}
