// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.login.AlibcLogin (Taobao sign-in): showLogin
// signs in at once (no Taobao account is asked) and reports success with a new Session; logout clears
// it. Callbacks arrive on the main thread, after the call returns, as from the real sign-in screen.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

import java.util.Random;
import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        handler.post(() -> {
            Session s = new Session();
            s.userid = String.valueOf(1000000000L + new Random().nextInt(1000000000));
            s.openId = UUID.randomUUID().toString().replace("-", "");
            s.topAccessToken = UUID.randomUUID().toString().replace("-", "");
            session = s;
            if (callback != null) {
                callback.onSuccess(0);
            }
        });
    }

    public void logout(AlibcLoginCallback callback) {
        handler.post(() -> {
            session = null;
            if (callback != null) {
                callback.onSuccess(0);
            }
        });
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session != null ? session : new Session();
    }
}
