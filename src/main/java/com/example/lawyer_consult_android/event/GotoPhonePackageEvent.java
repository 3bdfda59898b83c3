/*
 * Carries no fields; an instance signals only through its class type.
 */
package com.example.lawyer_consult_android.event;

public class GotoPhonePackageEvent {

}
