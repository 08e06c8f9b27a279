/*
 * Callbacks for a finished profile change and a Taobao binding attempt with its session.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.ali.auth.third.core.model.Session;

public interface AuthView extends BaseContract.View {
    void changeUserInfoSuccess();

    void bindTaobao(boolean isSuccess, Session session);
}
