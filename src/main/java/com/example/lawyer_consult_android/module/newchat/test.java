/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.lawyer_consult_android.module.newchat;

public class test {
}
