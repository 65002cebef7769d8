/*
 * Update handler for MainActivity that passes the download of a new package to DownloadService.
 * When finishAfterDownload is set, it closes MainActivity and every page in ActivityStackManager
 * right after starting the service, without waiting for the download.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talrorio.dataflow.bean.DownLoadFileBean;
import com.talrorio.dataflow.util.DateUtils;
import com.talrorio.dataflow.util.StoragePaths;
import com.talrorio.dataflow.service.DownloadService;

class UpdateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final String downloadUrl;
    final boolean finishAfterDownload;
    UpdateClickListener(MainActivity activity,String downloadUrl,boolean finishAfterDownload){
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.finishAfterDownload = finishAfterDownload;
    }

    @Override
    public void onClick(View v) {
        // A null or empty URL stops here with a toast, and no service is started.
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this.activity, "版本升级失败，下载地址错误！", Toast.LENGTH_SHORT).show();
            return;
        }

        DownLoadFileBean data = new DownLoadFileBean();
        data.setTitle("口粮");
        data.setDescription("若为口粮应用");
        // The time stamp in the file name keeps downloads apart; a click at 14:05:09 gives a name
        // ending in 140509.apk.
        data.setFileName("口粮" + DateUtils.formatTime("yyyyMMddHHmmss", System.currentTimeMillis()) + ".apk");
        data.setSavePath(StoragePaths.downloadDir);
        data.setUrl(downloadUrl);
        // The file details travel to DownloadService as the key_data extra.
        Intent intent = new Intent(this.activity, DownloadService.class);
        intent.putExtra("key_data", data);
        activity.startService(intent);
        // The service is started before the pages close, so closing the app's pages does not come
        // before the download request.
        if (finishAfterDownload) {
            this.activity.finish();
            ActivityStackManager.getInstance().finishAll();
        }
    }
}
