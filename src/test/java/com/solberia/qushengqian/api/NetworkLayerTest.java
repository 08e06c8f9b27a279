/*
 * Checks the requests produced by NetworkModule's OkHttp client as ApiClient uses it. setUp fixes
 * every value the decoration reads: stored token, device, android id, channel and gender. It
 * appends a final interceptor that records each request and answers it with code 0 and no network.
 * Each test therefore inspects exactly what the app's own interceptors produced for a single call.
 */
package com.solberia.qushengqian.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.Md5Utils;
import com.solberia.qushengqian.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own client: headers, sex_type and sign on every request, and /a.gif to the log host. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * JUnit makes a new instance per test, so this list starts empty and index 0 is the test's
     * only call.
     */
    private final List<Request> sent = new ArrayList<>();
    private ApiClient api;

    @Before
    public void setUp() {
        // SharedPrefs must be initialised before the token is stored. The token header comes from
        // this store (tok1), not from AppConstants.userToken (dev1).
        SharedPrefs.init(RuntimeEnvironment.getApplication(), "test", Context.MODE_PRIVATE);
        SharedPrefs.getInstance().putString("user_token", "tok1");
        AppConstants.deviceToken = "dev1";
        AppConstants.androidId = "aid1";
        AppConstants.channel = "chan1";
        AppConstants.openId = "";
        AppConstants.userId = "";
        AppConstants.userToken = "dev1";
        // Gender 2 is what both tests expect to see as sex_type=2 in the query.
        AppConstants.gender = 2;
        // Last interceptor: records the request as the app's chain left it and answers it.
        OkHttpClient client = new NetworkModule().provideOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    // Building the response here means chain.proceed is never called, so no
                    // connection is opened; the JSON body is what the call's observable gets back.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":0}"))
                            .build();
                })
                .build();
        api = new ApiClient(client);
    }

    @Test
    public void requestCarriesHeadersSexTypeAndSign() {
        // toBlocking().first() waits for the observable, so the request is recorded before the
        // assertions run.
        api.getGoodsPage(1, 20).toBlocking().first();
        Request r = sent.get(0);
        assertEquals("prd.service.example", r.url().host());
        assertEquals("/coupon/index", r.url().encodedPath());
        assertEquals("200", r.header("version"));
        assertEquals("dev1", r.header("device"));
        assertEquals("aid1", r.header("android-id"));
        assertEquals("chan1", r.header("channel"));
        assertEquals("tok1", r.header("token"));
        assertEquals("2", r.url().queryParameter("sex_type"));
        // The expected sign is Md5Utils.sign over these three parameters written as key=value,
        // each followed by '&', with sex_type included. For page 1 and size 20 that is
        // page=1&pageSize=20&sex_type=2&.
        assertEquals(Md5Utils.sign("page=1&pageSize=20&sex_type=2&"), r.url().queryParameter("sign"));
    }

    @Test
    public void eventGoesToLogHost() {
        api.reportEvent("cmd1", "ev1", "pos1").toBlocking().first();
        Request r = sent.get(0);
        // The event goes over https to the log host rather than the service host. sex_type is
        // still added, and no url_name header is left on the request that was sent.
        assertEquals("https", r.url().scheme());
        assertEquals("log-api.example", r.url().host());
        assertEquals("/a.gif", r.url().encodedPath());
        assertEquals("ev1", r.url().queryParameter("eventId"));
        assertNull(r.header("url_name"));
        assertEquals("2", r.url().queryParameter("sex_type"));
    }
}
