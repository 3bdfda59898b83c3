/*
 * Turns the string form of a chat message body into a typed value according to its prefix. Text
 * becomes a String, and image and file bodies are split on commas into HxImage or HxFile.
 * parseBodyForNews instead gives a short label for the conversation list.
 */
package com.example.lawyer_consult_android.utils.huanxin;

import com.example.lawyer_consult_android.utils.huanxin.bean.HxFile;
import com.example.lawyer_consult_android.utils.huanxin.bean.HxImage;

public class ObjectUtils {

    //分类解析 Body，如 "txt:\"hello\"" 就是个字符串
    public static Object parseBody(String body) {
        if (body.startsWith("txt:")) {
            return getTxtByBody(body);
        } else if (body.startsWith("image:")) {
            return getHxImageByBody(body.split(","));
        } else if (body.startsWith("normal file:")) {
            return getHxFileByBody(body.split(","));
        } else {
            return "";
        }
    }

    private static String getTxtByBody(String body) {
        // Drops the five characters of prefix and opening quote and the closing quote, so
        // txt:"hello" gives hello.
        return body.substring(5, body.length() - 1).trim();
    }

    /**
     * The body needs at least four comma-separated parts, or indexing throws. Each part loses a
     * fixed-length label: 6 is the length of image:, and 9 or 10 apply to the other parts.
     */
    private static HxImage getHxImageByBody(String[] image) {
        HxImage hxImage = new HxImage();
        String imageStr = image[0].trim();
        String localUrl = image[1].trim();
        String remoteUrl = image[2].trim();
        String thumbnail = image[3].trim();
        hxImage.setImage(imageStr.substring(6).trim());
        hxImage.setLocalurl(localUrl.substring(9).trim());
        hxImage.setRemoteurl(remoteUrl.substring(10).trim());
        hxImage.setThumbnail(thumbnail.substring(10).trim());
        return hxImage;
    }

    private static HxFile getHxFileByBody(String[] normalFile) {
        HxFile hxFile = new HxFile();
        String normalFileStr = normalFile[0].trim();
        String localUrl = normalFile[1].trim();
        String remoteUrl = normalFile[2].trim();
        String fileSize = normalFile[3].trim();
        // 12 is the length of the normal file: prefix matched in parseBody.
        hxFile.setNormalFile(normalFileStr.substring(12).trim());
        hxFile.setLocalUrl(localUrl.substring(9).trim());
        hxFile.setRemoteUrl(remoteUrl.substring(10).trim());
        // A size that is not a whole number throws NumberFormatException out of parseBody.
        hxFile.setFileSize(Integer.parseInt(fileSize.substring(10).trim()));
        return hxFile;
    }

    //分类解析 新消息
    public static String parseBodyForNews(String body) {
        if (body.startsWith("txt:")) {
            return getTxtByBody(body);
        } else if (body.startsWith("image:")) {
            return "[图片]";
        } else if (body.startsWith("normal file:")) {
            return "[文件]";
        } else if (body.equals("cmd:\"money\"") ) {
            return "[律师咨询费付费申请]";
        } else if (body.equals("cmd:\"friend\"")){
            return "[律师添加你为好友]";
        } else {
            return "[其他]";
        }
    }

}
