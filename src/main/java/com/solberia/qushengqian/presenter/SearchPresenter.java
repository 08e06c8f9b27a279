/*
 * Drives a search screen: it fetches pages of goods for a tag and sort order, loads hot keywords,
 * and keeps the search history as one joined string in SharedPrefs. Network calls run on the io
 * scheduler, deliver on the Android main thread and are handed to addSubscription from
 * BasePresenter. Results and failures go to the attached SearchView held in mView; the coupon
 * callbacks check it for null before use. History is joined in saveSearchHistory and split in
 * saveSearchHistory and getSearchHistory with the same separator string, so all three places must
 * change together.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HotKey;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.view.SearchView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * Static redirect read by every PatchProxy.proxy guard in this class and in its anonymous
     * observers' own fields of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private ApiClient apiService;

    @Inject public SearchPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * page is final because the observer reads it after the request finishes, to tell the view
     * whether this response is the first page.
     */
    public void loadCoupons(final int page, String tag, String order, int overseas) {
        // When the proxy result reports isSupported, the method returns here and the request is
        // never made.
        if (PatchProxy.proxy(new Object[]{new Integer(page), tag, order, new Integer(overseas)}, this, patchRedirect, false, 405,
                new Class[]{int.class, String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }

        // The subscription is registered with addSubscription rather than kept in a local, so the
        // presenter base class holds it.
        addSubscription(apiService.getGoodsByTag(tag, order, page, overseas)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onNext(Object data) {
                        // The Observer is raw, so the payload arrives as Object and is cast; the
                        // observable must emit GoodsData or this cast throws.
                        handleCouponData((GoodsData) data);
                    }

                    @Override
                    public void onCompleted() {
                        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 411, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 412, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    // Success needs code 0, non-null data and a non-empty coupon_list; only then
                    // does the list go to the view and the method return. Any other case,
                    // including an empty list on a later page, falls through to showError.
                    // Example: page 3 returning an empty coupon_list shows an error instead of
                    // loading nothing.
                    public void handleCouponData(GoodsData gd) {
                        if (PatchProxy.proxy(new Object[]{gd}, this, patchRedirect, false, 410, new Class[]{GoodsData.class}, void.class).isSupported) {
                            return;
                        }
                        if (gd != null && gd.getCode() == 0 && gd.getData() != null) {
                            List<GoodsInfo> goodsInfos = gd.getData().getCoupon_list();
                            if (goodsInfos != null && !goodsInfos.isEmpty()) {
                                if (mView != null) {
                                    mView.loadData(goodsInfos, page == 1);
                                    return;
                                }
                            }
                        }
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                }));

        // The event is sent right after subscribing, without waiting for the response, and only
        // for an untagged search; order is passed as both detail values.
        if (TextUtils.isEmpty(tag)) {
            new EventReporter().report(context, "13",order, order);
        }
    }

    /**
     * Shows a cached list first when one exists, then fetches fresh keys, so on success the view
     * can receive setHotkey twice: once from cache, once from the network.
     */
    public void loadHotKeys() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 406, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Unchecked cast of whatever handleHotKeys last stored under the same cache key.
        List<HotKey> hotKeys = (List<HotKey>) CacheManager.getInstance(context).get("HotKeyList");
        if (hotKeys != null && !hotKeys.isEmpty() && mView != null) {
            mView.setHotkey(hotKeys);
        }
        addSubscription(apiService.getHotKeys()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onNext(Object data) {
                        handleHotKeys((ResultListData) data);
                    }

                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 414, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // A failed request sends null to the view, replacing any cached list shown
                        // earlier.
                        mView.setHotkey(null);
                    }

                    public void handleHotKeys(ResultListData<HotKey> hotKeyList) {
                        if (PatchProxy.proxy(new Object[]{hotKeyList}, this, patchRedirect, false, 413, new Class[]{ResultListData.class}, void.class).isSupported) {
                            return;
                        }
                        // Code 0 shows the returned list and overwrites the cache; the
                        // Serializable cast needs the list implementation to be Serializable. Any
                        // other code or a null response sends null to the view and leaves the
                        // cache as it was.
                        if (hotKeyList != null && hotKeyList.getCode() == 0) {
                            List<HotKey> list = hotKeyList.getData();
                            mView.setHotkey(list);
                            CacheManager.getInstance(context).put("HotKeyList", (Serializable) list);
                        } else {
                            mView.setHotkey(null);
                        }
                    }
                }));
    }

    /**
     * Builds the new history with searchKey first, then the first 10 old entries that differ from
     * it, stores it and pushes it to the view split back into an array. Example: old {"a","b","a"}
     * with key "a" keeps only "b", giving two entries, "a" then "b". Duplicates are dropped after
     * the 10-entry cut, so the stored history holds at most 11 entries.
     */
    public void saveSearchHistory(String[] allSearchHistory, String searchKey) {
        if (PatchProxy.proxy(new Object[]{allSearchHistory, searchKey}, this, patchRedirect, false, 407,
                new Class[]{String[].class, String.class}, void.class).isSupported) {
            return;
        }
        // A null or empty key leaves both the stored history and the view untouched.
        if (TextUtils.isEmpty(searchKey)) return;
        String allHistory = searchKey;
        if (allSearchHistory != null) {
            // 新关键词在前，最多合并10条旧记录，跳过与新关键词相同的记录
            int limit = allSearchHistory.length > 10 ? 10 : allSearchHistory.length;
            for (int i = 0; i < limit; i++) {
                if (!searchKey.equals(allSearchHistory[i])) {
                    allHistory = allHistory + "\u2648\u706a\u2649" + allSearchHistory[i];
                }
            }
        }
        // Same preference key that getSearchHistory reads and clearSearchHistory overwrites.
        SharedPrefs.getInstance().putString("SEARCH_HISTORY", allHistory);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings.
        mView.setHistory(allHistory.split("\u2648\u706a\u2649"));
    }

    /**
     * Pushes the stored history to the view as an array and returns the joined string; a missing
     * or empty value sends null to the view and returns "".
     */
    public String getSearchHistory() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 408, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String allHistory = SharedPrefs.getInstance().getStringOrNull("SEARCH_HISTORY");
        if (TextUtils.isEmpty(allHistory)) {
            mView.setHistory(null);
            return "";
        } else {
            mView.setHistory(allHistory.split("\u2648\u706a\u2649"));
            return allHistory;
        }
    }

    /**
     * Writes an empty string instead of removing the key; getSearchHistory treats that exactly
     * like no stored history.
     */
    public void clearSearchHistory() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 409, new Class[]{}, void.class).isSupported) {
            return;
        }
        SharedPrefs.getInstance().putString("SEARCH_HISTORY", "");
        mView.setHistory(null);
    }

}
