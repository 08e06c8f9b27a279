/*
 * Called by LoadingHandler when the user cancels a cancelable loading dialog.
 */
package com.solberia.qushengqian.api.progress;

/**
 * 加载对话框被取消时的回调
 */
public interface CancelCallback {

    void onCancel();
}
