// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): connection state listener. onConnected is called on
// the main thread after each successful login; there is no server connection to lose here, so
// onDisconnected is never called by the stand-in.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
