/*
 * Callbacks of the phone login flow: registration check, code sent or rejected, login and check
 * success.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;

public interface LoginView extends BaseContract.View {
    void phoneIsRegister(boolean isRegister);

    void sendmobileVerify();

    void mobileVerifyError();

    void loginSuccess();

    void checkSuccess();
}
