/*
 * Fetches the latest version on an IO thread and handles the answer on the main thread. A good
 * answer stores the version code and name in BaseApplication, then offers an update if that code
 * exceeds VERSION_CODE; accepting the offer starts DownloadService with the package URL. A
 * non-zero response code or missing data is treated like a network error.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.bean.VersionData;
import com.solberia.qushengqian.services.DownloadService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the latest version, records it in BaseApplication and offers the update
 * when it is newer than the installed one. manual is true for the check from settings, which
 * also reports when there is nothing new or the check failed.
 */
public class VersionChecker {
    /** versionCode of this build. */
    public static final int VERSION_CODE = 200;
    private ApiClient api;
    private Context context;
    private boolean manual;

    public VersionChecker(ApiClient api, Context context, boolean manual) {
        this.api = api;
        this.context = context;
        // manual decides whether the no-update and failure outcomes are shown; otherwise only an
        // available update makes itself seen.
        this.manual = manual;
    }

    public void checkVersion() {
        api.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (manual) {
                            ToastUtils.show("检查更新失败");
                        }
                    }

                    @Override
                    public void onNext(VersionData versionData) {
                        // A server code other than 0 or an absent data block counts as failure.
                        // onError is called directly with null, which it never reads.
                        if (versionData.getCode() != 0 || versionData.getData() == null) {
                            onError(null);
                            return;
                        }
                        VersionData.DataBean data = versionData.getData();
                        // These are stored before the comparison, so the latest known version is
                        // recorded even when no update is needed.
                        BaseApplication.newVersionCode = data.getVersion_code();
                        BaseApplication.newVersionName = data.getVersion_name();
                        // Example: a server code of 201 against VERSION_CODE 200 shows the dialog,
                        // while 200 or lower only toasts, and only on a manual check.
                        if (data.getVersion_code() > VERSION_CODE) {
                            showUpdateDialog(data);
                        } else if (manual) {
                            ToastUtils.show("已是最新版本");
                        }
                    }
                });
    }

    private void showUpdateDialog(final VersionData.DataBean data) {
        // The context must be able to host a dialog, such as an Activity; an application context
        // cannot show an AlertDialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + data.getVersion_name())
                .setMessage(data.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.putExtra("url", data.getUrl());
                        context.startService(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
