// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare: show() shares to the platform set, or,
// when none is set, to the one picked in a list dialog; the share parameters, after the customize
// callback has seen them, are recorded in `shares` (nothing is sent anywhere) and the share is reported
// complete to the callback.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Unlike ShareSDK's OnekeyShare, which hands the share to the chosen platform, this stub sends
 * nothing: share() copies the parameters, lets the customize callback edit them, then adds a copy
 * tagged with the platform name to the static shares list.
 */
public class OnekeyShare {
    public static final List<HashMap<String, Object>> shares = Collections.synchronizedList(new ArrayList<>());
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", QQ.NAME, QZone.NAME};
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        if (platform != null) {
            share(platform);
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, (dialog, which) -> share(PLATFORMS[which]))
                .show();
    }

    private void share(String name) {
        Platform target = QQ.NAME.equals(name) ? new QQ() : QZone.NAME.equals(name) ? new QZone() : new Platform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        for (String key : params.keySet()) {
            shareParams.set(key, params.get(key));
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(target, shareParams);
        }
        HashMap<String, Object> shared = new HashMap<>(shareParams.toMap());
        shared.put("platform", name);
        shares.add(shared);
        if (callback != null) {
            // Completion is reported at once with an empty result map, because no platform ever
            // answers.
            callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<>());
        }
    }
}
