// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.AlibcTrade: opens no Taobao page (there is
// no Taobao here); each page asked for is recorded in `openedPages` and reported opened (0). The trade
// callback is never called, since no cart or payment can happen.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlibcTrade {
    public static final List<String> openedPages = Collections.synchronizedList(new ArrayList<>());

    public static int openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                WebChromeClient webChromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback tradeCallback) {
        // The WebView and its clients are ignored here, whereas Baichuan loads the page into a
        // WebView that is passed in.
        openedPages.add("url " + url + " " + (showParams == null ? null : showParams.getOpenType()));
        return 0;
    }

    public static int openByBizCode(Activity activity, AlibcBasePage page, WebView webView, WebViewClient webViewClient,
                                    WebChromeClient webChromeClient, String bizCode, AlibcShowParams showParams,
                                    AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback tradeCallback) {
        openedPages.add(bizCode + " " + page + " " + (showParams == null ? null : showParams.getOpenType()));
        return 0;
    }
}
