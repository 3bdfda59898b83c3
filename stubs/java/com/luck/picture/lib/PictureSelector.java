// Stand-in for PictureSelector 2.x (not served / unusable here), standing in for the device's
// gallery: forResult starts PictureSelectorActivity, which picks the images in the app's external
// Pictures folder and hands them back to onActivityResult of the calling Activity or Fragment.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Only images are offered, whatever the kind asked for. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** For openExternalPreview; the preview has no theme of its own. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this);
    }

    /** The picker hands back images only, so there is no video to play: nothing opens. */
    public void externalPictureVideo(String path) {
    }

    /** The picker hands back images only, so there is no audio to play: nothing opens. */
    public void externalPictureAudio(String path) {
    }

    /** The files picked, in name order; empty when the Intent carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Object picked = data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
            if (picked instanceof List) {
                result.addAll((List<LocalMedia>) picked);
            }
        }
        return result;
    }

    Activity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    @SuppressWarnings("deprecation")
    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** A full-screen view of one picked image; a tap closes it. */
    void preview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        Activity context = getActivity();
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setImageURI(Uri.fromFile(new File(medias.get(position).getPath())));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }
}
