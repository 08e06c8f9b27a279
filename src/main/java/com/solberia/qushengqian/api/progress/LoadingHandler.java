/*
 * Shows and dismisses a single loading dialog on this Handler's Looper thread: message 1 shows it,
 * 2 dismisses it, and other codes are ignored. ProgressObserver posts these messages, so it can
 * call from any thread while the dialog work stays on the Looper thread. The dialog is created
 * lazily on show and discarded on hide. A user cancel is forwarded to the CancelCallback.
 */
package com.solberia.qushengqian.api.progress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.solberia.qushengqian.view.loadding.LoadingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    private LoadingDialog loadingDialog;
    private Context context;
    private CancelCallback callback;
    private boolean cancelable;

    /**
     * The inherited no-argument Handler constructor binds to the calling thread's Looper, so this
     * must be built on a thread that has one, such as the main thread.
     */
    public LoadingHandler(Context context, CancelCallback callback, boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    private void showLoading() {
        // Returns while a dialog already exists, so repeated show messages reuse it instead of
        // stacking dialogs.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 85, new Class[0], Void.TYPE).isSupported || this.loadingDialog != null) {
            return;
        }
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        this.loadingDialog = LoadingDialog.create((Activity) this.context);
        this.loadingDialog.setCancelable(this.cancelable);
        if (this.cancelable) {
            this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 88, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LoadingHandler.this.callback.onCancel();
                }
            });
        }
        if (this.loadingDialog.isShowing()) {
            return;
        }
        this.loadingDialog.show();
    }

    private void hideLoading() {
        // With no dialog this does nothing, so a hide without a show, or a second hide, is
        // harmless.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 86, new Class[0], Void.TYPE).isSupported || this.loadingDialog == null) {
            return;
        }
        this.loadingDialog.dismiss();
        this.loadingDialog = null;
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 87, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case 1:
                showLoading();
                return;
            case 2:
                hideLoading();
                return;
            default:
                return;
        }
    }
}
