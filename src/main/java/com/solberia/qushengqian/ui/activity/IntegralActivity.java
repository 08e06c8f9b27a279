/*
 * Hosts a single web page, passed in as the "url" extra, inside an X5WebView that is added at
 * runtime to ll_webcontent. initDatas reads the URL, builds and configures the web view, then
 * wires the retry view; PageClient and ChromeClient then report progress, errors and titles back
 * to the activity. Those callbacks, refreshNews and the empty-URL path share the pageLoaded flag,
 * and onLoadFinished turns it into UI: a loaded page hides the loading dialog and failure view,
 * while an unloaded one shows a brief network banner and the failure view. Page scripts can open
 * goods details through JsBridge, and downloads go through handleDownload.
 */
package com.solberia.qushengqian.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.services.DownloadService;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.FileUtils;
import com.solberia.qushengqian.utils.NetworkUtils;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.utils.X5WebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class IntegralActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set true by page finish, progress over 30 or a reload, and false by a load error or an
    // error-page title; onLoadFinished is its only reader. It starts false, so the empty-URL path
    // shows the failure view.
    private boolean pageLoaded;
    @Bind(R.id.ll_webcontent)
    LinearLayout ll_webcontent;  // 网页布局
    @Bind(R.id.imgbtn_titlebar_left)
    ImageView imgbtnTitlebarLeft;
    @Bind(R.id.text_titlebar_title)
    TextView textTitlebarTitle;
    @Bind(R.id.notify_view)
    View notify_view;
    @Bind(R.id.notify_view_text)
    TextView notify_view_text;
    @Bind(R.id.ll_fail_laoding)
    View ll_fail_loading;

    private static String NEW_WINDOW_ACTION = "js-m-action://newWebViewWithUrl";   //新建webview
    private static String BACK_ACTION = "js-m-action://backToLastView";          //返回
    private static String GO_TO_VIEW_ACTION = "js-m-action://goToViewWithTag";
    private static String BACK_TO_NATIVE_ACTION = "js-m-action://backToNotWebView";
    private static String SHARE_ACTION = "js-m-action://shareWithWebdata";
    private static String NEW_WINDOW_PARAM = "&m_action=newWebViewWithUrl";  //新建webview
    // Created in initWebView rather than bound from the layout, and nulled in onDestroy.
    X5WebView webView;
    private WebSettings webSettings;
    // Stays null unless the intent carries a non-empty "url" extra.
    private String currentUrl;

    private void bindRetryListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tapping the failure view retries through refreshNews, which reloads only when the
        // network is available.
        this.ll_fail_loading.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 788, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                IntegralActivity.this.refreshNews();
            }
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    private void readUrlFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            String urlFromExtra = intent.getStringExtra("url");
            // A missing or empty extra leaves currentUrl unchanged, which initWebView treats as a
            // failed load.
            if (!TextUtils.isEmpty(urlFromExtra)) {
                this.currentUrl = urlFromExtra;
            }
        }
    }

    private void configWebSettings(X5WebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 775, new Class[]{X5WebView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.webSettings = webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        // The cache mode is picked once, when settings are applied: online, pages load normally;
        // offline, the web view serves cached copies even if stale and goes to the network only
        // when nothing is cached.
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            this.webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setAppCacheEnabled(true);
        // 1024 * 80 * 1024 = 83,886,080 bytes, an 80 MB app cache limit.
        this.webSettings.setAppCacheMaxSize(1024 * 80 * 1024);
        // Cache and database files go under directories from getDir opened with MODE_PRIVATE.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        this.webSettings.setAllowFileAccess(true);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setAppCachePath(cacheDirPath);
        String databasePath = webView.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        this.webSettings.setDatabasePath(databasePath);
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);

        //初始化webView
        this.webView = new X5WebView(this, null);
        this.webView.setBackgroundColor(Color.WHITE);
        // An initial scale of 30 shows the page at 30 percent zoom when it first appears.
        this.webView.setInitialScale(30);
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.requestFocusFromTouch();
        // Page scripts reach JsBridge as the global object named android, e.g.
        // android.goodsDetail(json).
        this.webView.addJavascriptInterface(new JsBridge(), "android");
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For methods that return a value, a supported redirect's result is returned in
                // place of the body's.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 789, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // Focus is requested again on every touch; returning false lets the web view still
                // handle the event itself.
                IntegralActivity.this.webView.requestFocus();
                return false;
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_webcontent.addView(this.webView, layoutParams);
        // Settings are applied after the view is attached and before any URL loads.
        configWebSettings(this.webView);

        // With no URL, pageLoaded is still false, so onLoadFinished already shows the banner and
        // failure view, and showNetworkError then posts the banner a second time. No clients or
        // download listener are attached on this path.
        if (TextUtils.isEmpty(this.currentUrl)) {
            onLoadFinished();
            showNetworkError();
        } else {
            // The page clients are attached in the same call right after loadUrl; showDialog then
            // shows the loading dialog that onLoadFinished or onReceivedError hides.
            this.webView.loadUrl(this.currentUrl);
            this.webView.setWebViewClient(new PageClient());
            this.webView.setWebChromeClient(new ChromeClient());
            this.webView.setDownloadListener(new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    if (PatchProxy.proxy(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 790, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the URL is passed on; user agent, disposition, mime type and length are
                    // ignored.
                    IntegralActivity.this.handleDownload(url);
                }
            });
            showDialog();
        }
    }

    private void showNetworkError() {
        // Returns early when the banner text view is already unbound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], Void.TYPE).isSupported || this.notify_view_text == null) {
            return;
        }
        // After 200 ms the banner text is set and shown, and 1700 ms later it is hidden, so it is
        // visible from about 0.2 s to 1.9 s. Each runnable re-checks the views because unbind may
        // have nulled them in the meantime.
        this.notify_view_text.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 791, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (IntegralActivity.this.notify_view_text != null) {
                    IntegralActivity.this.notify_view_text.setText("网络不可用");
                }
                if (IntegralActivity.this.notify_view != null) {
                    IntegralActivity.this.notify_view.setVisibility(View.VISIBLE);
                }
                if (IntegralActivity.this.notify_view != null) {
                    IntegralActivity.this.notify_view.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 792, new Class[0], Void.TYPE).isSupported || IntegralActivity.this.notify_view == null) {
                                return;
                            }
                            IntegralActivity.this.notify_view.setVisibility(View.GONE);
                        }
                    }, 1700L);
                }
            }
        }, 200L);
    }

    // Routes navigation and reports load completion or failure to the activity through pageLoaded
    // and onLoadFinished.
    private class PageClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PageClient() {
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            if (PatchProxy.proxy(new Object[]{webView, s}, this, changeQuickRedirect, false, 802, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onLoadResource(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, s}, this, changeQuickRedirect, false, 803, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            // http and https links load in this same web view, matched case-insensitively, so a
            // link starting with "HTTPS:" also matches; returning true stops the default handling.
            if (s == null || s.toLowerCase().startsWith("http:") || s.toLowerCase().startsWith("https:")) {
                webView.loadUrl(s);
                return true;
            }
            try {
                // Any other scheme is parsed as an intent URI. Adding CATEGORY_BROWSABLE and
                // clearing component and selector leaves only activities that accept browsable
                // links for that URI. A parse error or a missing handler is swallowed, and the
                // link is still consumed.
                Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                IntegralActivity.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 804, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A finish counts as success unless the title equals one of the two error-page titles.
            // onLoadFinished runs only when a title is present, so an untitled page sets
            // pageLoaded but leaves the UI as it was.
            IntegralActivity.this.pageLoaded = true;
            String title = webView.getTitle();
            Log.e("tag", "loading finish=========>" + title);
            if (!TextUtils.isEmpty(title)) {
                if ("找不到网页".equals(title) || "Webpage not available".equalsIgnoreCase(title)) {
                    IntegralActivity.this.pageLoaded = false;
                }
                IntegralActivity.this.onLoadFinished();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (PatchProxy.proxy(new Object[]{webView, s, bitmap}, this, changeQuickRedirect, false, 805, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                return;
            }
            // JavaScript is enabled again and the web view made visible at each page start.
            webView.getSettings().setJavaScriptEnabled(true);
            IntegralActivity.this.webView.setVisibility(View.VISIBLE);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            if (PatchProxy.proxy(new Object[]{webView, new Integer(i), s, s1}, this, changeQuickRedirect, false, 806, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Marks failure, hides the loading dialog, then shows the banner and failure view
            // through onLoadFinished.
            IntegralActivity.this.pageLoaded = false;
            IntegralActivity.this.hideDialog();
            IntegralActivity.this.onLoadFinished();
            Log.e("tag", "failurl==>");
        }
    }

    @OnClick({R.id.imgbtn_titlebar_left})
    public void clickBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title bar back button behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back first walks the web view's history; only when there is none does the activity
        // finish.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    public void onLoadFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both views are null-checked because unbind may already have run; an exception from
        // hideDialog is swallowed.
        if (this.pageLoaded) {
            try {
                hideDialog();
                if (this.ll_fail_loading != null) {
                    this.ll_fail_loading.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else {
            showNetworkError();
            if (this.ll_fail_loading != null) {
                this.ll_fail_loading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The web view is detached before it is destroyed, and any exception here is ignored
            // so super.onDestroy still runs.
            ll_webcontent.removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
            ll_webcontent = null;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private class ChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (PatchProxy.proxy(new Object[]{webView, new Integer(progress)}, this, changeQuickRedirect, false, 794, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressChanged(webView, progress);
            // Progress above 30 already counts as loaded, so the dialog closes before the page
            // finishes: a report of 31 hides the dialog and failure view, while 30 does nothing.
            if (progress > 30) {
                IntegralActivity.this.pageLoaded = true;
                IntegralActivity.this.onLoadFinished();
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, final String message, final JsResult jsResult) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url, message, jsResult}, this, changeQuickRedirect, false, 795, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            try {
                // The page's alert is shown as the app's own confirm dialog, and its two buttons
                // resolve jsResult with confirm or cancel. Returning true tells the web view not
                // to show its own dialog.
                ToastUtils.showConfirmDialog(IntegralActivity.this, message, "确定", new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 798, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (jsResult != null) {
                            jsResult.confirm();
                        }
                    }
                }, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 799, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (jsResult != null) {
                            jsResult.cancel();
                        }
                    }
                });
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url, message, jsResult}, this, changeQuickRedirect, false, 796, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            // Same dialog as onJsAlert but without a try block; the page's confirm() call gets
            // true or false depending on which button resolves jsResult.
            ToastUtils.showConfirmDialog(IntegralActivity.this, message, "确定", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 800, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (jsResult != null) {
                        jsResult.confirm();
                    }
                }
            }, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 801, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (jsResult != null) {
                        jsResult.cancel();
                    }
                }
            });
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            if (PatchProxy.proxy(new Object[]{webView, s}, this, changeQuickRedirect, false, 797, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedTitle(webView, s);
            // Only a non-empty title replaces the title bar text, so an untitled page keeps the
            // previous title.
            if (IntegralActivity.this.textTitlebarTitle != null && !TextUtils.isEmpty(s)) {
                IntegralActivity.this.textTitlebarTitle.setText(s);
            }
        }
    }

    // Exposed to page scripts under the name android by initWebView.
    public class JsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        public JsBridge() {
        }

        @JavascriptInterface
        public void goodsDetail(String info) {
            if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 793, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // info must be a JSON object string that matches GoodsInfo; fastjson parses it and
            // AppNavigator opens the goods page for the result.
            AppNavigator.openGoods(IntegralActivity.this, JSON.parseObject(info, new TypeReference<GoodsInfo>() {
            }));
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that IntegralActivity$$ViewBinder looks up.
        return R.layout.activity_bonus;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters: initWebView reads the currentUrl set by readUrlFromIntent, and both
        // initWebView and bindRetryListener use the bound views.
        readUrlFromIntent();
        initWebView();
        bindRetryListener();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void configViews() {
    }

    public void refreshNews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without network only the banner appears and the failure view is left as it is. With
        // network the page reloads and pageLoaded is set true before the reload finishes, and the
        // page callbacks then update it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (this.webView != null) {
                this.webView.reload();
                this.pageLoaded = true;
                return;
            }
            return;
        }
        showNetworkError();
    }

    private void handleDownload(String aUrl) {
        boolean isExist;
        if (PatchProxy.proxy(new Object[]{aUrl}, this, changeQuickRedirect, false, 785, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The file name keeps its leading slash: for a URL ending in /files/app.apk, fileName is
        // "/app.apk" and savePath is cacheDir + "/app.apk".
        String fileName = aUrl.substring(aUrl.lastIndexOf("/"));
        String savePath = AppConstants.cacheDir + fileName;
        File file = new File(savePath);
        if (file.exists()) {
            isExist = true;
        } else {
            isExist = false;
        }
        // A file already at savePath is installed directly; otherwise DownloadService is started
        // with the URL in its "url" extra.
        if (isExist) {
            FileUtils.installApk(this.context, savePath);
            return;
        }
        Intent intent = new Intent(this.context, DownloadService.class);
        intent.putExtra("url", aUrl);
        this.context.startService(intent);
    }
}
