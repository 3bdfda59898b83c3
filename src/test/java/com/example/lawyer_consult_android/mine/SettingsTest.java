/*
 * Puts a 2048-byte file in the app cache's image_manager_disk_cache folder and checks that
 * settings shows the size in KB. It then clears the cache and checks the toast, the 0M label and
 * that nothing is left in the cache folder.
 */
package com.example.lawyer_consult_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lawyer_consult_android.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: the cache size and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        AppDriver app = Mine.loginToMine(Mine.newUser("13800001104"));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File dir = new File(cache, "image_manager_disk_cache");
        dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(dir, "a.0"))) {
            os.write(new byte[2048]);
        }

        app.tap("iv_mine_setting");
        String before = ((TextView) app.find("tv_data")).getText().toString();
        assertTrue(before, before.endsWith("KB"));
        // Called once before the tap to take any earlier toasts, so the next call returns only
        // those from clearing.
        app.newToasts();
        app.tap("ll_clear_data");

        assertEquals("[清理成功,已成功清理" + before + "]", app.newToasts().toString());
        assertEquals("0M", ((TextView) app.find("tv_data")).getText().toString());
        // Everything directly under the cache folder must be gone, the image folder included, not
        // only its file.
        assertEquals(0, cache.listFiles().length);
    }
}
