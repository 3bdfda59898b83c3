// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): image message body. No thumbnail is made: the
// thumbnail URL is the image's remote URL.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private final boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        this(imageFile, false);
    }

    EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        super(imageFile);
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    EMFileMessageBody receivedCopy(File downloaded) {
        EMImageMessageBody copy = new EMImageMessageBody(downloaded, sendOriginalImage);
        copy.fileName = fileName;
        copy.remoteUrl = remoteUrl;
        return copy;
    }

    @Override
    public String toString() {
        return "image: " + fileName + ", localurl: " + localUrl + ", remoteurl: " + remoteUrl
                + ", thumbnail: " + getThumbnailUrl();
    }
}
