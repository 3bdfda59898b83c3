/*
 * Queues a file download with the Android DownloadManager, then reports its status and final path
 * through a LoadCallBack. A single shared instance is reached through from(), which stores the
 * application context that loading and the completion receiver both use, so from() must run before
 * loading. loading builds and enqueues the request, then registers a receiver for
 * ACTION_DOWNLOAD_COMPLETE. On each completion broadcast the receiver queries the status of its
 * own download id, maps it onto the STATUS_* fields and calls the callback. The receiver removes
 * itself only when the broadcast carries its own id.
 */
package com.example.lawyer_consult_android.http;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.example.lawyer_consult_android.utils.StringUtils;

import java.io.File;

@SuppressWarnings("all")
public class Download {
    private android.content.Context _context;

    /**
     * Keeps the application context rather than the caller's, so the shared instance does not hold
     * on to an Activity; returns this so from() can chain.
     */
    private Download set_context(android.content.Context context) {
        _context = context.getApplicationContext();
        return this;
    }

    /**
     * Every call overwrites the context on the one shared instance.
     */
    public static Download from(android.content.Context context) {
        return Holder.download.set_context(context);
    }

    /**
     * The instance is created when Holder is first touched, and the JVM's class initialization
     * makes that happen only once.
     */
    private static class Holder {
        private static Download download = new Download();
    }

    private Download() {
    }

    //文件下载
    public void loading(String url, final String name, String title, final LoadCallBack callBack) {
        DownloadManager downloadManager;
        long downid;
        final DownloadManager.Request request;

        // Any failure while parsing the URL or building the request, such as a scheme
        // DownloadManager rejects, is rethrown as IllegalArgumentException with a fixed message.
        try {
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (Exception s) {

            throw new IllegalArgumentException("无法打开链接");
        }

        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        // The file is saved under name; checkDownloadStatus rebuilds the reported path from the
        // same name, so the two locations must be kept in step.
        request.setDestinationInExternalPublicDir("/download/", name);
        // An empty or null title leaves the request's title unset.
        if (!StringUtils.isEmpty(title))
            request.setTitle(title);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//影藏或可见
        request.setVisibleInDownloadsUi(true);

        //获取DownloadManager
        downloadManager = (DownloadManager) _context.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务等等
        //获取此次下载的ID
        downid = downloadManager.enqueue(request);
        final long finalDownid = downid;
        final DownloadManager finalDownloadManager = downloadManager;
        // Each call registers its own receiver on the application context, so several downloads
        // running at once mean several live receivers.
        BroadcastReceiver broadcastReceiver = initRegister(finalDownloadManager, finalDownid, name, callBack);
        _context.registerReceiver(broadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    ///下载完成通知实例化
    private BroadcastReceiver initRegister(final DownloadManager downloadManager, final long downid, final String name, final LoadCallBack loadCallBack) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // This runs for every completion broadcast, even one for another download. A
                    // receiver whose download is still running can therefore report RUNNING or
                    // PENDING before its own completion arrives.
                    checkDownloadStatus(downloadManager, downid, name, loadCallBack);//检查下载状态
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downid)
                        _context.unregisterReceiver(this);
                }
            }
        };
    }

    private void checkDownloadStatus(DownloadManager downloadManager, long downid, String name, LoadCallBack callBack) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downid);
        // The cursor is filtered to this one id. If the download no longer exists, moveToFirst
        // fails and no callback fires.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int current = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));


            // The cases match DownloadManager's own constants, but each callback is passed the
            // class's STATUS_* field.
            switch (status) {
                case DownloadManager.STATUS_PAUSED://下载暂时停止
                    if (callBack != null)
                        callBack.onLoading(STATUS_PAUSED, downid);
                    break;
                case DownloadManager.STATUS_PENDING://等待下载
                    if (callBack != null)
                        callBack.onLoading(STATUS_PENDING, downid);
                    break;
                case DownloadManager.STATUS_RUNNING://正在下载
                    if (callBack != null)
                        callBack.onLoading(STATUS_RUNNING, downid);
                    break;
                case DownloadManager.STATUS_FAILED://下载失败
                    if (callBack != null)
                        callBack.onLoading(STATUS_FAILED, downid);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载完成
                    // For example, name "a.apk" is reported as the public Downloads directory path
                    // followed by "/a.apk".
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + name;
                    if (callBack != null) {
                        // onLoading with the success status always comes before onLoaded.
                        callBack.onLoading(STATUS_SUCCESSFUL, downid);
                        callBack.onLoaded(path);
                    }
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }


    /**
     * onLoading receives one of the STATUS_* values plus the download id; onLoaded fires only on
     * success, with the absolute file path.
     */
    public interface LoadCallBack {

        void onLoading(int loading, long downid);

        void onLoaded(String path);

    }


    /**
     * These public, non-final fields are copied from DownloadManager. Callers receive their
     * values, so they match the switch cases only while they keep their initial values.
     */
    public static int STATUS_PENDING = DownloadManager.STATUS_PENDING;
    public static int STATUS_RUNNING = DownloadManager.STATUS_RUNNING;
    public static int STATUS_PAUSED = DownloadManager.STATUS_PAUSED;
    public static int STATUS_SUCCESSFUL = DownloadManager.STATUS_SUCCESSFUL;
    public static int STATUS_FAILED = DownloadManager.STATUS_FAILED;

}
