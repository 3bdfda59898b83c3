// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): the group manager. The app has no groups; loading
// them finds none.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
