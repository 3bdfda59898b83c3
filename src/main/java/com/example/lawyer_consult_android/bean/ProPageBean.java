package com.example.lawyer_consult_android.bean;

/**
 * Page of a special service. The app reads nothing from it.
 */
public class ProPageBean {
}
