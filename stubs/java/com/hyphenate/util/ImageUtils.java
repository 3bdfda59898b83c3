// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): base class of the app's utils/huanxin/EaseImageUtils,
// which adds its own static helpers and needs only a public no-arg constructor here.
package com.hyphenate.util;

public class ImageUtils {

    public ImageUtils() {
    }
}
