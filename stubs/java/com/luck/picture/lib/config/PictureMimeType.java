// Stand-in for PictureSelector 2.x (not served / unusable here): media kinds and file formats.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** 1 for an image type ("image/jpeg"), 2 for a video type, 3 for an audio type. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
