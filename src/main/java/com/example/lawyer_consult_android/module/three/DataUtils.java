/*
 * Keeps one lazily created instance that caches a LawTopBean and a SerTelBean in memory and also
 * stores each under its own Hawk key. Getters read Hawk only while the cached field is null.
 * Update methods write Hawk and then replace the cached field, so later reads return the new bean
 * without going back to storage.
 */
package com.example.lawyer_consult_android.module.three;

import com.example.lawyer_consult_android.bean.LawTopBean;
import com.example.lawyer_consult_android.bean.SerTelBean;
import com.orhanobut.hawk.Hawk;

public class DataUtils {
    private static DataUtils dataUtils;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static DataUtils getInstance() {
        if (dataUtils == null) {
            dataUtils = new DataUtils();
        }
        return dataUtils;
    }

    private final String LAW_USER_INFO = "LAW_USER_INFO";
    private final String LAW_SER_TEL = "LAW_SER_TEL";

    private LawTopBean topBean;

    public LawTopBean getUserInfo(){
        // If nothing was ever stored, Hawk is not read and null is returned. Once loaded, the
        // cached bean is reused on every call.
        if (topBean == null && Hawk.contains(LAW_USER_INFO)){
            topBean = Hawk.get(LAW_USER_INFO);
        }
        return topBean;
    }

    public void updateUserInfo(LawTopBean lawyerInfo){
        // Any existing entry is deleted before the put, and the field is set afterwards so memory
        // and storage hold the same bean.
        if (Hawk.contains(LAW_USER_INFO)){
            Hawk.delete(LAW_USER_INFO);
        }
        Hawk.put(LAW_USER_INFO,lawyerInfo);
        topBean = lawyerInfo;
    }

    private SerTelBean telBean;

    public void updateSerTel(SerTelBean bean){
        if (Hawk.contains(LAW_SER_TEL)){
            Hawk.delete(LAW_SER_TEL);
        }
        Hawk.put(LAW_SER_TEL,bean);
        telBean = bean;
    }

    public SerTelBean getSetTel(){
        // This follows the same lazy rule as getUserInfo, keyed by LAW_SER_TEL instead.
        if (telBean == null && Hawk.contains(LAW_SER_TEL)){
            telBean = Hawk.get(LAW_SER_TEL);
        }
        return telBean;
    }



}
