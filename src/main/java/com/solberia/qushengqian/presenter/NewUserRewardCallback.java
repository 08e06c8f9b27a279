/*
 * Callback bound to one MainPresenter that forwards each result, cast to ResponseData, to the
 * static MainPresenter.deliverNewUserReward along with that presenter.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;

public final class NewUserRewardCallback implements ResultCallback {

    private final MainPresenter target;

    private NewUserRewardCallback(MainPresenter target) {
        this.target = target;
    }

    /**
     * Each call makes a new callback, so each presenter passed in stays bound to its own callback.
     */
    public static ResultCallback of(MainPresenter target) {
            return new NewUserRewardCallback(target);
    }

    @Override
    public void onResult(Object result) {
        MainPresenter.deliverNewUserReward(target, (ResponseData) result);
    }
}
