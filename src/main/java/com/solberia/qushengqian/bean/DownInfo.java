/*
 * Mutable state for one download: source url and its derived baseUrl, bytes read and total size,
 * save and temporary paths, DownState, listener, API service and connection timeout. Both
 * constructors derive baseUrl from url through getBasUrl; every other field keeps its default
 * until a setter is called.
 */
package com.solberia.qushengqian.bean;

import com.solberia.qushengqian.download.DownState;
import com.solberia.qushengqian.download.DownloadListener;
import com.solberia.qushengqian.download.DownloadApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 下载的实体类
 */


public class DownInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String baseUrl;
    //下载地址
    private String url;
    //下载的进度
    private long readLength;
    //文件的总大小
    private long countLength;
    //文件保存的地址
    private String savePath;
    private DownState state;
    private DownloadListener listener;
    private DownloadApiService service;
    /**
     * Per instance despite its constant-style name: getConnectionTime and setConnectionTime read
     * and write it, and it starts at 6.
     */
    private int DEFAULT_TIMEOUT = 6;
    private String saveTempPath;

    public DownInfo(String url) {
        this.setUrl(url);
        // getBasUrl dereferences url, so a null url throws NullPointerException during
        // construction.
        this.setBaseUrl(getBasUrl(url));
    }

    public DownInfo(String url,DownloadListener listener) {
        this.setUrl(url);
        this.setBaseUrl(getBasUrl(url));
        this.setListener(listener);
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public int getConnectionTime() {
        return DEFAULT_TIMEOUT;
    }

    public void setConnectionTime(int connectionTime) {
        DEFAULT_TIMEOUT = connectionTime;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadApiService getService() {
        return service;
    }

    public void setService(DownloadApiService service) {
        this.service = service;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }


    public String getBasUrl(String url){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 169, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String head = "";
            int index = url.indexOf("://");
            if (index != -1) {
                head = url.substring(0, index + 3);
                url = url.substring(index + 3);
            }
            // Searching only the remainder skips the slashes of "://".
            index = url.indexOf("/");
            if (index != -1) {
                // index + 1 keeps the slash.
                url = url.substring(0, index + 1);
            }
            return head + url;
        }
    }

    public String getSaveTempPath() {
        return saveTempPath;
    }

    public void setSaveTempPath(String saveTempPath) {
        this.saveTempPath = saveTempPath;
    }
}
