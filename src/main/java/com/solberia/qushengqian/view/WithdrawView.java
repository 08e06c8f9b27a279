/*
 * Callbacks for a verification code being sent and a withdrawal succeeding.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;

public interface WithdrawView extends BaseContract.View {
    void sendmobileVerify();

    void withdrawSuccess();
}
