/*
 * Parcelable summary of a law_id, a money string and four int fields (cash_moon, alr_cash,
 * is_ali_acc, is_bank_acc), passed between Android components. writeToParcel writes the long, the
 * String, then the four ints, and CREATOR rebuilds the bean through the Parcel constructor in that
 * order.
 */
package com.example.lawyer_consult_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPurselawyerBean implements Parcelable {

    private long law_id;
    private String money;
    private int cash_moon;
    private int alr_cash;
    /**
     * is_ali_acc and is_bank_acc are plain ints, not booleans, so whatever values the setters
     * receive are kept and parcelled as they are.
     */
    private int is_ali_acc ;
    private int is_bank_acc;

    /**
     * Four ints in a row look alike in the parcel, so swapping two reads here against
     * writeToParcel would exchange their values without any error.
     */
    protected MyPurselawyerBean(Parcel in) {
        law_id = in.readLong();
        money = in.readString();
        cash_moon = in.readInt();
        alr_cash = in.readInt();
        is_ali_acc = in.readInt();
        is_bank_acc = in.readInt();
    }

    public long getLaw_id() {
        return law_id;
    }

    public void setLaw_id(long law_id) {
        this.law_id = law_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCash_moon() {
        return cash_moon;
    }

    public void setCash_moon(int cash_moon) {
        this.cash_moon = cash_moon;
    }

    public int getAlr_cash() {
        return alr_cash;
    }

    public void setAlr_cash(int alr_cash) {
        this.alr_cash = alr_cash;
    }

    public int getIs_ali_acc() {
        return is_ali_acc;
    }

    public void setIs_ali_acc(int is_ali_acc) {
        this.is_ali_acc = is_ali_acc;
    }

    public int getIs_bank_acc() {
        return is_bank_acc;
    }

    public void setIs_bank_acc(int is_bank_acc) {
        this.is_bank_acc = is_bank_acc;
    }

    /**
     * 0 means no file descriptors are in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(law_id);
        dest.writeString(money);
        dest.writeInt(cash_moon);
        dest.writeInt(alr_cash);
        dest.writeInt(is_ali_acc);
        dest.writeInt(is_bank_acc);
    }

    /**
     * Found by name by the Parcelable machinery; newArray returns an array of nulls.
     */
    public static final Creator<MyPurselawyerBean> CREATOR = new Creator<MyPurselawyerBean>() {
        @Override
        public MyPurselawyerBean createFromParcel(Parcel in) {
            return new MyPurselawyerBean(in);
        }

        @Override
        public MyPurselawyerBean[] newArray(int size) {
            return new MyPurselawyerBean[size];
        }
    };
}
