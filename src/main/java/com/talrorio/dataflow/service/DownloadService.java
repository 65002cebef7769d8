package com.talrorio.dataflow.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.talrorio.dataflow.bean.DownLoadFileBean;

import java.io.File;

/**
 * Hands the file of the "key_data" extra to Android's DownloadManager, which fetches it to
 * savePath/fileName with the bean's title and description in its notification.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownLoadFileBean data = intent == null ? null : (DownLoadFileBean) intent.getSerializableExtra("key_data");
        if (data != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getUrl()));
            request.setTitle(data.getTitle());
            request.setDescription(data.getDescription());
            request.setDestinationUri(Uri.fromFile(new File(data.getSavePath(), data.getFileName())));
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
