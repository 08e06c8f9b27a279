/*
 * Receives each response that ProgressObserver lets through to the caller.
 */
package com.solberia.qushengqian.api.callback;

public interface ResultCallback<T> {

    void onResult(T result);
}
