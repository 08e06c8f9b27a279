/*
 * Reports device facts to other code. OS release, model and brand come straight from
 * android.os.Build. getImei builds a lasting device identifier, and getChannel picks the
 * distribution channel string. getImei prefers a value cached in SharedPrefs, then falls back
 * through the telephony device ID, getAndroidId and a random code, and saves whichever it finds so
 * later calls agree. Each method that takes a Context first asks PatchProxy whether a Robust patch
 * handles the call, and if so returns the patch's result instead of running its own body.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 设备信息工具类
 */
public class DeviceUtils {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; when a check succeeds,
     * the patched version runs and the method body below is skipped.
     */
    public static ChangeQuickRedirect redirect;
    private static final String TAG = DeviceUtils.class.getSimpleName();

    /**
     * 系统版本（4.4等）
     *
     * @return
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     *
     * @return
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 手机厂商
     *
     * @return
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取Imei，若无则获取AndroidID
     *
     * @param context
     * @return
     */
    public static String getImei(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1569, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1569, new Class[]{Context.class}, String.class);
        }

        /**
         * 获取ImeiCode，若无则获取AndroidID
         */
        String imei = SharedPrefs.getInstance().getString("imei", null);
        // The cache keeps the identifier stable: once a non-empty value is stored under "imei",
        // the lookups below are skipped, so only an empty or missing cached value leads to
        // generation.
        if (TextUtils.isEmpty(imei)) {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                imei = getAndroidId(context);
            }
            // Reached when both the device ID and the Android ID are empty; the generated code is
            // also persisted on the next line, so later calls return it unchanged.
            if (TextUtils.isEmpty(imei)) {
                imei = StringFormatUtils.randomCode(false, 20);
            }
            SharedPrefs.getInstance().putString("imei", imei);
        }
        return imei;
    }

    /**
     * 获取AndroidID
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1570, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1570, new Class[]{Context.class}, String.class);
        }
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取渠道号
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1578, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1578, new Class[]{Context.class}, String.class);
        }

        //友盟渠道号
        String umengChannel = "";
        //美团渠道号
        String mtChannel = "";
        // Walle channel info is checked first; only when it is absent does the fallback below
        // apply.
        com.meituan.android.walle.ChannelInfo channelInfo = com.meituan.android.walle.WalleChannelReader.getChannelInfo(context);
        /**
         * 1.有美团渠道信息，则取美团渠道号
         * 2.否则取友盟渠道号
         * 3.友盟渠道号仍为空，取website
         */
        if (channelInfo != null) {
            mtChannel = channelInfo.getChannel();
        } else {
            // umengChannel is still "" at this point, so when there is no Walle channel info this
            // branch ends with "website".
            mtChannel = umengChannel;
            if (TextUtils.isEmpty(mtChannel)) {
                mtChannel = "website";
            }
        }
        return mtChannel;
    }
}
