// Stand-in for the GeTui SDK's com.igexin.sdk.PushManager: initialize starts the app's push service and
// gets a client id (generated here, as the GeTui server would assign one); once the app's
// GTIntentService is registered too, the id is handed to it by starting that service, as the SDK does.
// Every call is recorded in `calls` for a test to read.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PushManager {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private String clientId;
    private Class<? extends GTIntentService> intentService;
    /** The application the client id was last handed to: once per start of the app. */
    private Context deliveredTo;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        calls.add("initialize " + userServiceClass.getName());
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, userServiceClass));
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId();
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        calls.add("registerPushIntentService " + userIntentService.getName());
        this.context = context.getApplicationContext();
        intentService = userIntentService;
        deliverClientId();
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        calls.add("sendFeedbackMessage " + taskid + " " + messageid + " " + actionid);
        return clientId != null;
    }

    private void deliverClientId() {
        if (clientId != null && intentService != null && deliveredTo != context) {
            deliveredTo = context;
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
