/*
 * Receives emoji taps as text to add, and delete-key taps.
 */
package com.example.lawyer_consult_android.module.certifiedlawyer.chatlawyer.emoji;

public interface OnClickEmojiListener {

    void addChar(String str);

    void deleteChar();
}
