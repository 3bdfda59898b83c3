package com.example.lawyer_consult_android.event;

/**
 * @Description:
 *  刷新问答详情
 */
public class RefreshQuestionDetailsEvent {
}
