package com.solberia.qushengqian.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service class handed to GeTui's PushManager.initialize; it runs in the push process the
 * manifest declares for it. Messages reach the app through GeTuiIntentService.
 */
public class GeTuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
