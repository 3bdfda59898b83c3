package com.example.lawyer_consult_android.bean;

/**
 * Reply of app/im/readTalkLog. The app only needs the call to succeed and reads nothing from it.
 */
public class ChatRecordsBean {
}
