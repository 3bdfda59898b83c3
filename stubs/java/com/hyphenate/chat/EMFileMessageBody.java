// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): body carrying a file. The local file is the sender's;
// the remote URL is set when the message is sent (EMChatManager keeps an "uploaded" copy of the
// file in the app's files folder and points the remote URL at it).
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    String fileName;
    String localUrl;
    String remoteUrl = "";
    long fileLength;

    EMFileMessageBody(File localFile) {
        fileName = localFile.getName();
        localUrl = localFile.getAbsolutePath();
        fileLength = localFile.length();
    }

    /** Copy for the receiving side: its local file is the downloaded (uploaded) copy. */
    abstract EMFileMessageBody receivedCopy(File downloaded);

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
