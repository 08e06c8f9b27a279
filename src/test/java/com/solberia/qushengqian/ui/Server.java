/*
 * Lets tests ask BackendServer directly for the data a screen should show, without going through
 * the app. post sends a form POST to the server's base URL, adds a token header when one is given,
 * and parses the JSON answer. list pulls one field from each element of that answer's data list.
 * post calls Backend.start each time, which starts the server on first use.
 */
package com.solberia.qushengqian.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solberia.qushengqian.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The other side of the screens under test: asks the backend stand-in directly. */
public final class Server {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Server() {
    }

    /** The values of one field of each element of the answer's list (data, or data.coupon_list). */
    public static List<String> list(String field, String path, String... keyValues) {
        JsonElement data = post(path, null, keyValues).get("data");
        // data is either the array itself or an object holding coupon_list; any other shape
        // throws.
        Iterable<JsonElement> items = data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("coupon_list");
        List<String> out = new ArrayList<>();
        for (JsonElement item : items) {
            out.add(item.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }

    public static JsonObject post(String path, String token, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(Backend.start().baseUrl() + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        // A failed call becomes an unchecked exception, so callers need no throws clause; a body
        // that is not JSON fails inside Gson.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
