// Stand-in for PictureSelector 2.x (not served / unusable here), standing in for the device's
// gallery and camera: picks, without a screen, the image files in the app's external Pictures
// folder (getExternalFilesDir(DIRECTORY_PICTURES)) in name order, at most the number asked for,
// and finishes with RESULT_OK and them, or RESULT_CANCELED when there are fewer than the minimum.
// Manifest: <activity android:name="com.luck.picture.lib.PictureSelectorActivity"
//                     android:theme="@android:style/Theme.NoDisplay" />
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "picture.maxSelectNum";
    static final String EXTRA_MIN = "picture.minSelectNum";
    static final String EXTRA_CROP = "picture.enableCrop";
    static final String EXTRA_GIF = "picture.isGif";
    static final String EXTRA_RESULT = "picture.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int max = request.getIntExtra(EXTRA_MAX, 9);
        int min = Math.max(1, request.getIntExtra(EXTRA_MIN, 1));
        boolean crop = request.getBooleanExtra(EXTRA_CROP, false);
        boolean gif = request.getBooleanExtra(EXTRA_GIF, false);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
            for (File file : files) {
                if (picked.size() >= max) {
                    break;
                }
                String type = imageType(file);
                if (!file.isFile() || type == null || ("image/gif".equals(type) && !gif)) {
                    continue;
                }
                String path = file.getAbsolutePath();
                picked.add(new LocalMedia(path, crop ? path : null, type));
            }
        }
        if (picked.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
        }
        finish();
    }

    /** The image MIME type for the file's extension, or null when it is not an image. */
    private static String imageType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        if (name.endsWith(".bmp")) {
            return "image/bmp";
        }
        return null;
    }
}
