// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): plain file message body.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    public EMNormalFileMessageBody(File localFile) {
        super(localFile);
    }

    public long getFileSize() {
        return fileLength;
    }

    @Override
    EMFileMessageBody receivedCopy(File downloaded) {
        EMNormalFileMessageBody copy = new EMNormalFileMessageBody(downloaded);
        copy.fileName = fileName;
        copy.remoteUrl = remoteUrl;
        return copy;
    }

    @Override
    public String toString() {
        return "normal file: " + fileName + ", localUrl: " + localUrl + ", remoteUrl: " + remoteUrl
                + ", fileSize: " + fileLength;
    }
}
