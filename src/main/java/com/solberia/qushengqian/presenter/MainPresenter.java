/*
 * Drives the main screen for a NewUserRewardView that must also be an Activity. It starts the
 * version check, uploads a device log, fetches the new-user reward, handles exit on a double back
 * press and picks a push setup by system type. Reward responses come back through
 * NewUserRewardCallback and deliverNewUserReward, and device log responses go to
 * DeviceLogCallback. The only state kept between calls is the time of the last back press.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.callback.DataObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.profit.ResponseNewUserReward;
import com.solberia.qushengqian.services.GeTuiIntentService;
import com.solberia.qushengqian.services.GeTuiPushService;
import com.solberia.qushengqian.utils.AppPushManager;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.utils.VersionChecker;
import com.solberia.qushengqian.view.NewUserRewardView;
import com.igexin.sdk.PushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<NewUserRewardView> {
	public static ChangeQuickRedirect redirect;
	private ApiClient api;
	private Context context;
	/**
	 * Time in milliseconds of the last back press that did not exit. It starts at 0, so the first
	 * press only shows the toast.
	 */
	long lastBackPressTime;

	@Inject
	public MainPresenter(Context context, ApiClient api) {
		this.context = context;
		this.api = api;
	}

	public void checkAppVersion() {
		if (!PatchProxy.proxy(new Object[0], this, redirect, false, 372, new Class[0], Void.TYPE).isSupported) {
			// The view is cast to Context here, so it must be a Context whenever this runs.
			new VersionChecker(api, (Context) mView, false).checkVersion();
		}
	}

	public void uploadDeviceLog(Map<String, Object> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, redirect, false, 373, new Class[]{Map.class}, Void.TYPE).isSupported) {
			// The response goes to a shared callback that only logs it, not to this presenter.
			addSubscription(api.uploadDeviceLog(params, new DataObserver((Activity) mView, DeviceLogCallback.getInstance())));
		}
	}

	static void logSuccess(ResponseData responseData) {
		// Static, so it needs no presenter instance; it logs a fixed line and ignores the response
		// contents.
		if (!PatchProxy.proxy(new Object[]{responseData}, null, redirect, true, 378, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
			Log.i("devicelog", "success");
		}
	}

	public void fetchNewUserReward(Map<String, Object> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, redirect, false, 374, new Class[]{Map.class}, Void.TYPE).isSupported) {
			// The result comes back through NewUserRewardCallback and then the deliverNewUserReward bridge.
			addSubscription(api.getNewUserReward(params, new DataObserver((Activity) mView, NewUserRewardCallback.of(this))));
		}
	}

	private void handleNewUserReward(ResponseData responseData) {
		if (!PatchProxy.proxy(new Object[]{responseData}, this, redirect, false, 377, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
			// A nonzero code is dropped without telling the view; only code 0 passes the data on
			// as ResponseNewUserReward.
			if (responseData.getCode() == 0) {
				mView.getNewUserReward((ResponseNewUserReward) responseData.getData());
			}
		}
	}

	public boolean exitOnDoubleBack() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 375, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		long curTime = System.currentTimeMillis();
		// Example: with the last press at 10000 ms, a press at 11500 ms gives 1500, which is
		// within 2000, so the method returns true. A press at 12500 ms gives 2500, so the time is
		// stored, the toast is shown and false is returned. A gap of exactly 2000 ms still exits.
		if (curTime - lastBackPressTime <= 2000) {
			return true;
		}
		lastBackPressTime = curTime;
		ToastUtils.show((Activity) mView, "再按一次退出程序");
		return false;
	}

	public void initPush() {
		if (!PatchProxy.proxy(new Object[0], this, redirect, false, 376, new Class[0], Void.TYPE).isSupported) {
			String systemName = AppPushManager.getSystemType();
			// The "sys_emui" type uses AppPushManager only from Lollipop on, and older devices
			// fall through to the GeTui path. The "sys_miui" type only logs, returns and starts
			// nothing here.
			if ("sys_emui".equals(systemName)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					AppPushManager.getInstance().initPush((Activity) mView);
					Log.e("pushtag", "initHWPush");
					return;
				}
			} else if ("sys_miui".equals(systemName)) {
				Log.e("pushtag", "initMiPush");
				return;
			}
			boolean isWriteStoragePermissionGranted;
			boolean isReadPhoneStatePermissionGranted;
			Log.e("pushtag", "initGeTuiPush");
			PackageManager pkgManager = ((Activity) mView).getPackageManager();
			if (pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", ((Activity) mView).getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				isWriteStoragePermissionGranted = true;
			} else {
				isWriteStoragePermissionGranted = false;
			}
			if (pkgManager.checkPermission("android.permission.READ_PHONE_STATE", ((Activity) mView).getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				isReadPhoneStatePermissionGranted = true;
			} else {
				isReadPhoneStatePermissionGranted = false;
			}
			// From Marshmallow on, GeTui starts only when both permissions are granted; otherwise
			// both are requested. Below Marshmallow only READ_PHONE_STATE decides, though the
			// request still names both permissions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!isWriteStoragePermissionGranted || !isReadPhoneStatePermissionGranted) {
					ActivityCompat.requestPermissions((Activity) mView, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 809);
				} else {
					PushManager.getInstance().initialize(((Activity) mView).getApplicationContext(), GeTuiPushService.class);
				}
			} else if (!isReadPhoneStatePermissionGranted) {
				ActivityCompat.requestPermissions((Activity) mView, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 809);
			} else {
				PushManager.getInstance().initialize(((Activity) mView).getApplicationContext(), GeTuiPushService.class);
			}
			// The intent service is registered on every GeTui path, even when permissions were
			// just requested and initialize did not run.
			PushManager.getInstance().registerPushIntentService(((Activity) mView).getApplicationContext(), GeTuiIntentService.class);
		}
	}

	/**
	 * Static bridge that lets NewUserRewardCallback reach the private handleNewUserReward.
	 */
	static void deliverNewUserReward(MainPresenter presenter, ResponseData data) {
		presenter.handleNewUserReward(data);
	}
}
