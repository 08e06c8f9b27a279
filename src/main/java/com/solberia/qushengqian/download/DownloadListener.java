package com.solberia.qushengqian.download;

import android.util.Log;

/**
 * Progress callbacks of a DownloadManager download, in the order prepare, start, progress...,
 * then success or error.
 */
public abstract class DownloadListener<T> {

    public abstract void onStart(T info);

    public abstract void onPrepare();

    public abstract void onSuccess();

    /**
     * read is the running byte count; total is the body's content length, or -1 when unknown.
     */
    public abstract void onProgress(long read, long total);

    /**
     * The default only logs; override it to act on the failure.
     */
    public void onError(Throwable e) {
        Log.e("DownloadListener", "download failed", e);
    }

    public void onPause() {
    }
}
