package com.solberia.qushengqian.ui.activity.user;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.Server;
import com.solberia.qushengqian.utils.SharedPrefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Plays the users' part on the backend stand-in: fresh accounts, registered through an inviter, as a phone would. */
public final class Accounts {
    /**
     * Seeded from the clock so separate runs start at different numbers. The counter is atomic, so
     * no two calls in one run share a value.
     */
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 100_000_000L);
    /** The mobile each registered user signed up with, by user id. */
    static final Map<String, String> mobiles = new ConcurrentHashMap<>();

    private Accounts() {
    }

    /** A mobile number no test has used yet in this run. */
    static String freshMobile() {
        // "17" and nine zero-padded digits make 11 digits: a counter of 12345 gives "17000012345".
        // The modulo keeps the tail to nine digits.
        return String.format("17%09d", NEXT.incrementAndGet() % 1_000_000_000L);
    }

    /** Registers a fresh mobile through the inviter's id (SMS code read from the stand-in's gateway) and returns the login. */
    public static ResponseLogin register(String teacherId) {
        String mobile = freshMobile();
        // The code must be requested before lastSmsCode reads it, or there is none for this mobile
        // yet.
        Server.post("/index/mobileVerify", null, "mobile", mobile, "type", "auth");
        String code = Backend.start().lastSmsCode(mobile);
        JsonObject data = Server.post("/index/register", null, "mobile", mobile, "code", code, "teacherid", teacherId)
                .getAsJsonObject("data");
        ResponseLogin login = new Gson().fromJson(data, ResponseLogin.class);
        // Kept so signIn and withdraw can find the mobile later; users not registered here have no
        // entry.
        mobiles.put(login.getId(), mobile);
        return login;
    }

    /** Leaves the app signed in as this user, as the login screen does. */
    public static void signIn(ResponseLogin user) {
        SharedPrefs.getInstance().putObject("user_info", user);
        SharedPrefs.getInstance().putString("user_token", user.getToken());
        // Null when the user was not registered through register.
        SharedPrefs.getInstance().putString("user_mobile", mobiles.get(user.getId()));
        SharedPrefs.getInstance().putBoolean("is_login", true);
    }

    /** Registers n fresh users with this user's invite, each earning the inviter the server's pupil reward. */
    static void invite(ResponseLogin inviter, int n) {
        for (int i = 0; i < n; i++) {
            register(inviter.getId());
        }
    }

    /** Withdraws through the server as a phone would: an SMS code of type withdraw, then the request. */
    static JsonObject withdraw(ResponseLogin user, String alipay, String amount) {
        // The withdraw-type code is requested first, and then read as the request's msg_code.
        String mobile = mobiles.get(user.getId());
        Server.post("/index/mobileVerify", null, "mobile", mobile, "type", "withdraw");
        return Server.post("/draw/withdraw", user.getToken(), "Alipay", alipay, "amount", amount,
                "msg_code", Backend.start().lastSmsCode(mobile));
    }

    /** The profit summary the server holds for this user now. */
    static JsonObject profit(ResponseLogin user) {
        return Server.post("/user/userProfit", user.getToken()).getAsJsonObject("data");
    }
}
