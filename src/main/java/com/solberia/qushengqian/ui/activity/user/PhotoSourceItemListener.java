/*
 * Turns an AlertView item click into a call to SettingActivity.handlePhotoSource, passing the
 * clicked object and the item index through unchanged. The constructor is private, so instances
 * come only from create. Both create and onClick first ask the Robust PatchProxy whether a patch
 * takes over, and fall back to their own code when it does not.
 */
package com.solberia.qushengqian.ui.activity.user;

import com.bigkoo.alertview.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PhotoSourceItemListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SettingActivity settingActivity;

    private PhotoSourceItemListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    public static OnItemClickListener create(SettingActivity settingActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settingActivity}, (Object) null, changeQuickRedirect, true, 1093, new Class[]{SettingActivity.class}, OnItemClickListener.class);
        return result.isSupported ? (OnItemClickListener) result.result : new PhotoSourceItemListener(settingActivity);
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 1092, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The activity decides what the index means.
            this.settingActivity.handlePhotoSource(obj, i);
        }
    }
}
