package com.solberia.qushengqian;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.module.NetworkModule;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Plays the host's part for the start and the tests: the backend stand-in, and the app pointed at it. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /** Starts the backend stand-in once and points the app's ApiClient and the JVM's http proxy at it; the app's own hosts stay in its code. */
    public static synchronized BackendServer start() {
        // One server per JVM, yet every call rebuilds the client and replaces ApiClient.instance.
        if (server == null) {
            server = BackendServer.start();
        }
        // The QR images load outside ApiClient (Glide, plain http): their hosts reach the stand-in as the
        // JVM's http proxy; 127.0.0.1 stays direct (the JDK's default http.nonProxyHosts).
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set on every call, so the proxy always follows the running server's port.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        final HttpUrl target = HttpUrl.parse(server.baseUrl());
        OkHttpClient client = new NetworkModule().provideOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
        ApiClient.instance = new ApiClient(client);
        return server;
    }

    /** Runs the main looper until the network answers have been handed back to it. */
    public static void settle(long millis) {
        // Wall-clock time: idling alone cannot wait for io threads, so each round also sleeps 50
        // ms.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Catches answers that were posted during the last sleep.
        shadowOf(getMainLooper()).idle();
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a person sees under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are hidden or fully clipped are skipped together with their whole subtree, so
        // off-screen pages and scrolled-out rows don't count.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Buttons and EditTexts count too, since they are TextViews; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
