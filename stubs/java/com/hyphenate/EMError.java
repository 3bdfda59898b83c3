// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): error codes handed to EMCallBack.onError and
// EMConnectionListener.onDisconnected.
package com.hyphenate;

public class EMError {

    /** The user name is empty or not valid. */
    public static final int INVALID_USER_NAME = 101;
    /** A call that needs a logged-in account was made while nobody is logged in. */
    public static final int USER_NOT_LOGIN = 201;
    /** The account was logged in on another device. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** The account was removed on the server. */
    public static final int USER_REMOVED = 207;
}
