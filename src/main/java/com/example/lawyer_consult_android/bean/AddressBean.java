/*
 * Mutable holder pairing a numeric provincial_id with a free-text addr string, set and read
 * through plain accessors with no checks.
 */
package com.example.lawyer_consult_android.bean;

public class AddressBean {
    private long provincial_id;
    private String addr;

    public long getProvincial_id() {
        return provincial_id;
    }

    public void setProvincial_id(long provincial_id) {
        this.provincial_id = provincial_id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
