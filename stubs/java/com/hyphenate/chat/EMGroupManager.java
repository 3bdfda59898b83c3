// Stand-in for the Easemob (Hyphenate) chat SDK (com.hyphenate; served only for devices, with native
// libraries, against its own servers): the group manager. The app has no groups; loading them finds
// none.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
