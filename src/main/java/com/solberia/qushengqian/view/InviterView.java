/*
 * Callbacks for fetching inviter details with the result, and for binding an inviter, each
 * reporting success.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.login.ResponseGetPupil;

public interface InviterView extends BaseContract.View {
    void getInviterInfo(boolean isSuccess, ResponseGetPupil pupil);

    void bindInviter(boolean isSuccess);
}
