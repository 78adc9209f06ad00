package com.zsrun.apkdownloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Replacement for the apk downloader library (see README): it hands the download to Android's
 * DownloadManager.
 */
public class ApkDownloaderAPI {

    public static void download(Context context, String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(description);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
