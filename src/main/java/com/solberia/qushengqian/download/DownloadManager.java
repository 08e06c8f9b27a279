/*
 * Downloads a file synchronously for a DownInfo and records progress in it. The info carries the
 * Retrofit service, base url, url, read offset, total length and paths; the manager moves its
 * state through START, DOWN and then FINISH or ERROR while calling the listener. The body streams
 * into the temp file, and only a fully read stream is renamed to the save path.
 */
package com.solberia.qushengqian.download;

import com.solberia.qushengqian.bean.DownInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads a DownInfo's url into its temp path, then moves the file to its save path, telling
 * the info's listener as it goes. start runs on the caller's thread (DownloadService's worker).
 */
public class DownloadManager {
    private static DownloadManager instance;

    /**
     * synchronized so that two threads asking at the same time get the same instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void start(DownInfo info) {
        DownloadListener listener = info.getListener();
        // The service is built once for each info and stored on it, so a later start with the same
        // info reuses it. Only the connect timeout is set, in seconds taken from the info.
        if (info.getService() == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(info.getConnectionTime(), TimeUnit.SECONDS)
                    .build();
            info.setService(new Retrofit.Builder().baseUrl(info.getBaseUrl()).client(client).build()
                    .create(DownloadApiService.class));
        }
        info.setState(DownState.START);
        listener.onPrepare();
        try {
            // The range starts at the saved read length; with nothing read yet it asks for
            // "bytes=0-", the whole file.
            Response<ResponseBody> response = info.getService()
                    .download("bytes=" + info.getReadLength() + "-", info.getUrl()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
            }
            ResponseBody body = response.body();
            // contentLength can be -1 when the server sends no length; the percent check below
            // treats any non-positive total as 0%.
            info.setCountLength(body.contentLength());
            info.setState(DownState.DOWN);
            listener.onStart(info);
            File temp = new File(info.getSaveTempPath());
            // mkdirs creates missing parent folders and does nothing if they already exist.
            temp.getParentFile().mkdirs();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                // Starting at -1 forces a callback on the first chunk; after that onProgress fires
                // only when the whole percent changes. For example, a 10 MB file read in 8 KB
                // chunks takes at least 1280 reads but gives about 100 callbacks.
                long lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.setReadLength(info.getReadLength() + n);
                    // Integer math, for example 4096 of 8192 bytes gives 4096 * 100 / 8192 = 50.
                    long percent = info.getCountLength() > 0 ? info.getReadLength() * 100 / info.getCountLength() : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(info.getReadLength(), info.getCountLength());
                    }
                }
            } finally {
                // Closed in finally so both streams are released even when a read or write throws;
                // that exception then reaches the catch below.
                out.close();
                in.close();
            }
            File save = new File(info.getSavePath());
            save.getParentFile().mkdirs();
            // Any file already at the save path is deleted first, because File.renameTo can fail
            // when the target exists.
            save.delete();
            if (!temp.renameTo(save)) {
                throw new IOException("cannot move " + temp + " to " + save);
            }
            info.setState(DownState.FINISH);
            listener.onSuccess();
        } catch (Exception e) {
            info.setState(DownState.ERROR);
            listener.onError(e);
        }
    }
}
