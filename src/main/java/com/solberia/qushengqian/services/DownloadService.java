/*
 * Downloads the file named by the intent's "url" extra, shows its progress in notification id 0,
 * and on success starts an APK install and ends the process. onHandleIntent builds the
 * notification and then calls startDownload, which hands DownloadManager a DownInfo wired to the
 * shared listener. The listener's callbacks update the notification, retry through startDownload,
 * cancel the notification when retries run out, or finish through onDownloadComplete. The URL,
 * retry count and notification objects are fields shared by these paths, so the notification must
 * exist before any callback arrives.
 */
package com.solberia.qushengqian.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.DownInfo;
import com.solberia.qushengqian.download.DownloadManager;
import com.solberia.qushengqian.download.DownloadListener;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.ConvertUtils;
import com.solberia.qushengqian.utils.FileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadService extends IntentService {
    /**
     * Patch hook read by every PatchProxy.proxy check in this class; when a loaded patch reports
     * isSupported, the original method body is skipped, and otherwise it runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String downloadUrl;
    private DownInfo downInfo;
    private int retries;
    /**
     * One listener is reused across retries, and it reaches the service through
     * DownloadService.this, so it acts on whatever notification and DownInfo the service holds at
     * callback time.
     */
    DownloadListener<DownInfo> listener = new DownloadListener<DownInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStart(DownInfo value) {
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onSuccess() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 527, new Class[0], Void.TYPE).isSupported) {
                DownloadService.this.onDownloadComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 528, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                super.onError(e);
                // retry the download after a failure, three times at most
                if (DownloadService.this.retries++ < 3) {
                    DownloadService.this.startDownload();
                } else {
                    DownloadService.this.notificationManager.cancel(0);
                }
            }
        }

        @Override
        public void onPause() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 530, new Class[0], Void.TYPE).isSupported) {
                super.onPause();
            }
        }

        @Override
        public void onProgress(long progress, long total) {
            if (!PatchProxy.proxy(new Object[]{new Long(progress), new Long(total)}, this, changeQuickRedirect, false, 531, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                // Percent is progress divided by total in float, scaled and truncated, e.g. 512 of
                // 2048 bytes gives 0.25 * 100 = 25.
                DownloadService.this.notificationBuilder.setProgress(100, (int) ((((float) progress) / ((float) total)) * 100.0f), false);
                DownloadService.this.notificationBuilder.setContentText(ConvertUtils.formatFileSize(progress) + "/" + ConvertUtils.formatFileSize(total));
                DownloadService.this.notificationManager.notify(0, DownloadService.this.notificationBuilder.build());
            }
        }
    };
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 523, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            this.downloadUrl = intent.getStringExtra("url");
            this.retries = 0;
            this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            this.notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_download).setContentTitle("下载").setContentText("文件下载中").setAutoCancel(true);
            // This overrides the setAutoCancel(true) in the chain just above, so tapping the
            // notification does not dismiss it during the download.
            this.notificationBuilder.setAutoCancel(false);
            this.notificationManager.notify(0, this.notificationBuilder.build());
            startDownload();
        }
    }

    private void startDownload() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 524, new Class[0], Void.TYPE).isSupported) {
            DownloadManager manager = DownloadManager.getInstance();
            // Each call builds a fresh DownInfo from the stored URL, so a retry does not reuse the
            // object from the failed attempt.
            this.downInfo = new DownInfo(this.downloadUrl);
            // The file name is the URL tail from its last slash, slash included, e.g.
            // .../app/x.apk appends "/x.apk" to cacheDir; the temp path uses the same tail under
            // downloadTempDir.
            this.downInfo.setSavePath(AppConstants.cacheDir + this.downloadUrl.substring(this.downloadUrl.lastIndexOf("/")));
            this.downInfo.setSaveTempPath(AppConstants.downloadTempDir + this.downloadUrl.substring(this.downloadUrl.lastIndexOf("/")));
            this.downInfo.setListener(this.listener);
            manager.start(this.downInfo);
        }
    }

    private void onDownloadComplete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 525, new Class[0], Void.TYPE).isSupported) {
            this.notificationBuilder.setProgress(0, 0, false);
            this.notificationBuilder.setContentText("文件下载");
            this.notificationManager.notify(0, this.notificationBuilder.build());
            this.notificationManager.cancel(0);
            // The path comes from the DownInfo of the latest attempt, which is the one that just
            // succeeded.
            FileUtils.installApk(this, this.downInfo.getSavePath());
            // Ends the whole app process right after the install is handed off, so nothing in this
            // service runs afterwards.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (!PatchProxy.proxy(new Object[]{rootIntent}, this, changeQuickRedirect, false, 526, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            this.notificationManager.cancel(0);
        }
    }
}
