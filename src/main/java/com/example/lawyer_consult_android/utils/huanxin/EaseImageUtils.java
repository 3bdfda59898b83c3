/*
 * Maps a remote image URL to a local file path under the image directory from PathUtil, using the
 * text after the last slash as the file name. Thumbnails get a "th" prefix so that both files can
 * sit in one folder.
 */
package com.example.lawyer_consult_android.utils.huanxin;

import com.example.lawyer_consult_android.utils.LogUtils;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

public class EaseImageUtils extends ImageUtils {

    //获取本地大图地址
    public static String getImagePath(String remoteUrl){
        // When there is no slash, lastIndexOf returns -1, so the whole URL becomes the file name.
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1,remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath()+ "/"+ imageName;
        LogUtils.d("msg", "image path:" + path);
        return path;
    }

    //获取小图地址
    public static String getThumbnailImagePath(String thumbRemoteUrl){
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + "th"+thumbImageName;
        LogUtils.d("msg", "thum image path:" + path);
        return path;
    }
}
