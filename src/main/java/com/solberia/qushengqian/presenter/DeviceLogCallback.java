/*
 * Stateless singleton callback that hands each result, cast to ResponseData, to
 * MainPresenter.logSuccess.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;

public final class DeviceLogCallback implements ResultCallback {

    private static final DeviceLogCallback INSTANCE = new DeviceLogCallback();

    private DeviceLogCallback() {
    }

    public static ResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type makes this cast throw ClassCastException.
        MainPresenter.logSuccess((ResponseData) result);
    }
}
