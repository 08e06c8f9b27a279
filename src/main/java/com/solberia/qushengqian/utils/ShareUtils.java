/*
 * Builds and shows a ShareSDK one-key share panel with a title, link, text and image, and shows a
 * toast for success, failure or cancellation. The link is also used as the share URL and the title
 * as the comment. For QQ and QZone, a callback strips the text, title and title link so that only
 * the image is shared.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

public class ShareUtils {

    public static void showShare(Context context, String platformStr, String title, String titleUrl, final String imagePath, String text) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        //指定分享的平台
        if (!TextUtils.isEmpty(platformStr)) {
            // When platformStr is empty, no target platform is fixed on the panel.
            oks.setPlatform(platformStr);
        }

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(text);

        // Any path starting with "http", including "https", is treated as a remote image URL.
        // Anything else, including null or empty, is passed as a local file path.
        if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
            oks.setImageUrl(imagePath);
        } else {
            oks.setImagePath(imagePath);
        }

        // url与titleUrl相同
        oks.setUrl(titleUrl);
        // comment是我对这条分享的评论
        oks.setComment(title);
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast("取消分享");
            }
        });

        // QQ和QQ空间只分享图片
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                //qq空间和qq单独处理
                if (platform.getName().equalsIgnoreCase(QQ.NAME)){
                    // Clearing the text, title and title link leaves only the image from
                    // imagePath. The QZone branch below does the same.
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(imagePath);
                }else if (platform.getName().equalsIgnoreCase(QZone.NAME)){
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(imagePath);
                }
            }
        });
        oks.show(context);
    }
}
