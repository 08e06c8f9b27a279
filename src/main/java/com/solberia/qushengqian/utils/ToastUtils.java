/*
 * Shows short toasts and a confirmation dialog. init stores a Context once, and every call without
 * an Activity goes through show(String), so init must run before them. showToast and showError are
 * plain aliases of show.
 */
package com.solberia.qushengqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/**
 * Short toasts; the calls without a Context use the application context BaseApplication gives.
 */
public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        // Pass the application context, since a stored Activity would stay alive after it closes.
        appContext = context;
    }

    public static void show(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    /** A dialog that must be answered: okText runs ok, "取消" runs cancel; each gets its button. */
    public static void showConfirmDialog(Activity activity, String message, String okText,
                                         final View.OnClickListener ok, final View.OnClickListener cancel) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's Button for which is passed as the View, so click listeners
                        // written for views can be reused. Neither ok nor cancel may be null.
                        ok.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
