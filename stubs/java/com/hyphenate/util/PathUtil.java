// Stand-in for the Easemob (Hyphenate) chat SDK (unusable here: it runs only on devices, with
// native libraries, against its own servers): the chat's local folders, under the app's files
// folder (known once EMClient.getInstance().init(Context) has run).
package com.hyphenate.util;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private volatile File root;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Called by EMClient.init with the app's files folder. */
    public void initDirs(File filesDir) {
        root = new File(filesDir, "hyphenate");
    }

    /** The folder chat images are kept in (created on first use); null before EMClient.init. */
    public File getImagePath() {
        if (root == null) {
            return null;
        }
        File folder = new File(root, "image");
        folder.mkdirs();
        return folder;
    }
}
