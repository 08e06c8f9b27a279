/*
 * Drives the goods page through four loaders: two paged goods loaders, a subcategory loader and a
 * header-list loader. Each shows any cached data first, then requests fresh data from ApiClient on
 * an IO thread, receives it on the main thread and writes successful results back to CacheManager.
 * Both goods loaders read and write the same "nineGoodsList" + key entry, so whichever stored last
 * decides what the other shows from cache. Goods failures call showError and complete, while
 * subcategory and header failures are silent.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsListInfo;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.view.GoodsPageView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class GoodsPresenter extends BasePresenter<GoodsPageView> {

    private Context context;
    private ApiClient api;


    @Inject
    public GoodsPresenter(Context context, ApiClient client) {
        this.context = context;
        this.api = client;
    }


    /**
     * Loads one page of goods in the "nine_point_nine" category filtered by key and sort. useCache
     * controls both showing the cached list first and storing the fetched page.
     */
    public void loadNinePointNineGoods(final boolean useCache, final int pageNo, int pageSize, final String key, int sort) {
        if (useCache) {
            List cacheList = (List) CacheManager.getInstance(context).get("nineGoodsList" + key);
            // The cached list is always shown as a first page (true), whatever pageNo is.
            if (cacheList != null && !cacheList.isEmpty() && mView != null)
                mView.showGoods(cacheList, true);
        }
        addSubscription(api.getGoodsByCategoryAndSort("nine_point_nine", key, pageNo, pageSize, sort)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onNext(Object goodsData) {
                        handleResult((GoodsData) goodsData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError();
                    }

                    void handleResult(GoodsData data) {
                        // A non-zero code falls through with no view call at all; only code 0 with
                        // a null or empty coupon list shows an error.
                        if (data != null && data.getCode() == 0) {
                            List list = data.getData().getCoupon_list();
                            if (list != null && !list.isEmpty() && mView != null) {
                                // The second argument is true only for page 1, so page 1 passes
                                // true and page 2 or later passes false.
                                mView.showGoods(list, pageNo == 1);
                                // The cache keeps whichever page was stored last under this key,
                                // since pageNo is not part of the key.
                                if (useCache) {
                                    CacheManager.getInstance(context).put("nineGoodsList" + key, (Serializable) list);
                                }
                            } else {
                                if (mView != null)
                                    mView.showError();
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as loadNinePointNineGoods, but fetched with getGoodsByKeywordSort and no category,
     * and cached under the same key, so for an equal key the two methods overwrite each other's
     * cached list.
     */
    public void loadNineGoods(boolean useCache, final int pageNo, int pageSize, final String key, int sort) {
        if (useCache) {
            List cacheList = (List) CacheManager.getInstance(context).get("nineGoodsList" + key);
            if (cacheList != null && !cacheList.isEmpty() && mView != null)
                mView.showGoods(cacheList, true);
        }

        addSubscription(api.getGoodsByKeywordSort(key, pageNo, pageSize, sort)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError();

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((GoodsData) data);
                    }

                    void handleResult(GoodsData data) {
                        // As in the other goods loader, a non-zero code produces no view call, and
                        // an empty coupon list with code 0 shows an error.
                        if (data != null && data.getCode() == 0) {
                            List list = data.getData().getCoupon_list();
                            if (list != null && !list.isEmpty() && mView != null) {
                                mView.showGoods(list, pageNo == 1);
                                if (useCache) {
                                    CacheManager.getInstance(context).put("nineGoodsList" + key, (Serializable) list);
                                }
                            } else {
                                if (mView != null)
                                    mView.showError();
                            }
                        }
                    }

                }));
    }

    /**
     * Loads the subclassifications for code, cached per code under "nineSubcategory" + code.
     * Completion, errors and non-zero replies trigger no view call, so the view keeps whatever it
     * already shows, such as the cached list.
     */
    public void loadSubcategories(final String code) {
        List<Classify> cacheList = (List<Classify>) CacheManager.getInstance(context).get("nineSubcategory" + code);
        if (cacheList != null && !cacheList.isEmpty() && mView != null)
            mView.showClassify(cacheList);
        addSubscription(api.getClassifyByCode(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((ResultListData) data);
                    }

                    void handleResult(ResultListData<Classify> data) {
                        if (data != null && data.getCode() == 0) {
                            List<Classify> list = data.getData();
                            // Like the other loaders, nothing is cached unless a view is attached
                            // to show the list.
                            if (list != null && !list.isEmpty() && mView != null) {
                                mView.showClassify(list);
                                CacheManager.getInstance(context).put("nineSubcategory" + code, (Serializable) list);
                            }
                        }
                    }
                }));
    }


    public void loadNineHead() {
        // Unlike the other loaders, an empty cached list is still passed to showGoodsList; only a
        // null cache is skipped.
        List<GoodsListInfo> cacheList = (List<GoodsListInfo>) CacheManager.getInstance(context).get("NineHeadData");
        if (cacheList != null && mView != null)
            mView.showGoodsList(cacheList);
        addSubscription(api.getGoodsList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((ResultListData) data);
                    }

                    void handleResult(ResultListData<GoodsListInfo> data) {
                        if (data != null && data.getCode() == 0) {
                            List<GoodsListInfo> list = data.getData();
                            // The header list is cached even when no view is attached, because
                            // only showGoodsList is guarded by the mView check.
                            if (list != null && data.getData().size() > 0) {
                                if (mView != null)
                                    mView.showGoodsList(list);
                                CacheManager.getInstance(context).put("NineHeadData", (Serializable) list);
                            }

                        }
                    }
                }));
    }


}
