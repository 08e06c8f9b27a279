/*
 * Follows GeTui push handling after a launch. The test finds the GeTuiIntentService intent among
 * the services the app started and builds that service. It then checks that the last
 * /push/key/update request carried the SDK's client id, type 3 and the device token. Next it sets
 * two accounts in a row and expects the later one to be reported last. Finally it hands the
 * service a goods message and a web page message, and checks the activity each one opens and the
 * feedback call recorded on PushManager.
 */
package com.solberia.qushengqian.services;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.ui.activity.GoodsDetailActivity;
import com.solberia.qushengqian.ui.activity.IntegralActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppPushManager;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GeTui push: the client id reaches the server, and a pushed link opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void clientIdIsSentAndPushedLinkOpensItsGoods() {
        BackendServer server = Backend.start();
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        Steps.launch();
        // Android runs the services the push SDK started; the intent service gets the client id.
        Application app = RuntimeEnvironment.getApplication();
        GeTuiIntentService receiver = null;
        // Drains every recorded service start. If GeTuiIntentService was started more than once,
        // the service built last is the one kept.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (GeTuiIntentService.class.getName().equals(started.getComponent().getClassName())) {
                // startCommand(0, 1) runs onStartCommand with no flags and start id 1, as after a
                // startService call.
                receiver = Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1).get();
            }
        }
        assertNotNull(receiver);
        Backend.settle(1500);
        String clientId = PushManager.getInstance().getClientid(app);
        List<Map<String, String>> sent = server.received("/push/key/update");
        // The last entry is taken as the latest report; earlier ones may come from other tests
        // using the same server.
        Map<String, String> key = sent.get(sent.size() - 1);
        assertEquals(clientId, key.get("key"));
        assertEquals("3", key.get("type"));
        assertEquals(AppConstants.userToken, key.get("device"));

        // a change that comes while the report is on its way is reported after it
        AppPushManager.getInstance().setAccount("account-a");
        AppPushManager.getInstance().setAccount("account-b");
        // Settling lets both account changes go out; only the key of the last report is checked,
        // not how many were sent.
        Backend.settle(1500);
        sent = server.received("/push/key/update");
        assertEquals("account-b", sent.get(sent.size() - 1).get("key"));

        // A message pushed with a goods link.
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task1");
        message.setMessageId("msg1");
        message.setClientId(clientId);
        message.setPayload("{\"type\":\"goods\",\"url\":\"560000000003\",\"title\":\"推送好货\"}".getBytes(StandardCharsets.UTF_8));
        // Called directly on the test thread with the service as its Context, so the activity is
        // recorded as started before the next line.
        receiver.onReceiveMessageData(receiver, message);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // For a goods payload the url field carries the item id, which reaches the detail screen
        // as the GoodsInfo num_iid.
        assertEquals("560000000003", ((GoodsInfo) opened.getSerializableExtra("goodsInfo")).getNum_iid());
        // PushManager.calls holds each call as one line of text, so this matches the exact
        // feedback call for task1 and msg1.
        assertTrue(PushManager.calls.contains("sendFeedbackMessage task1 msg1 90001"));

        // One pushed with a web page link opens the in-app page.
        message.setPayload("{\"type\":\"url\",\"url\":\"https://prd.service.example/h5/sale.html\"}".getBytes(StandardCharsets.UTF_8));
        // Only the payload changes on the same message object. A url payload opens
        // IntegralActivity with the address passed unchanged in its url extra.
        receiver.onReceiveMessageData(receiver, message);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://prd.service.example/h5/sale.html", opened.getStringExtra("url"));
    }
}
