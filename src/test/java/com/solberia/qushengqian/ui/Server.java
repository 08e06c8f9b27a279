package com.solberia.qushengqian.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.utils.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The other side of the screens under test: asks the backend stand-in directly, and plays a phone's user. */
public final class Server {
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 100_000_000L);
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Server() {
    }

    /** A fresh user registered through inviter 1 (SMS code read from the stand-in's gateway); returns the login data. */
    public static JsonObject register() {
        String mobile = String.format("16%09d", NEXT.incrementAndGet() % 1_000_000_000L);
        post("/index/mobileVerify", null, "mobile", mobile, "type", "auth");
        String code = Backend.start().lastSmsCode(mobile);
        return post("/index/register", null, "mobile", mobile, "code", code, "teacherid", "1").getAsJsonObject("data");
    }

    /** Leaves the app signed in as this user, as the login screen does. */
    public static void signIn(JsonObject user) {
        SharedPrefs.getInstance().putObject("user_info", new Gson().fromJson(user, ResponseLogin.class));
        SharedPrefs.getInstance().putString("user_token", user.get("token").getAsString());
        SharedPrefs.getInstance().putBoolean("is_login", true);
    }

    /** The values of one field of each element of the answer's list (data, or data.coupon_list). */
    public static List<String> list(String field, String path, String... keyValues) {
        JsonElement data = post(path, null, keyValues).get("data");
        Iterable<JsonElement> items = data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("coupon_list");
        List<String> out = new ArrayList<>();
        for (JsonElement item : items) {
            out.add(item.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }

    public static JsonObject post(String path, String token, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(Backend.start().baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
