package com.solberia.qushengqian;

import android.provider.Settings;

/**
 * The host's part: the device this app runs on has an Android id, as every real device does
 * (Robolectric's settings start empty, and its System table does not hand the moved Secure
 * name on as a device does). The app itself starts as BaseApplication does.
 */
public class DeviceApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // Set before super.onCreate so BaseApplication finds the id during its own startup.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Written into the System table as well, under the same Secure name.
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        super.onCreate();
    }
}
