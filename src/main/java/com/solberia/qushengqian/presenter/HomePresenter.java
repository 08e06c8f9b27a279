/*
 * Drives the home screen's goods lists, subcategory list and header by first showing any copy
 * cached in CacheManager and then replacing it with a fresh server response. Each loader sends one
 * ApiClient request on the Rx io scheduler, receives the result on the Android main thread, and
 * registers the subscription through addSubscription from BasePresenter. Responses with code 0 are
 * pushed to the view and written back to the cache, so the next load starts from the latest data.
 * Every view call checks mView for null, so a response that arrives with no view attached is not
 * shown.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.view.HomeView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class HomePresenter extends BasePresenter<HomeView> {
    private Context context;
    private ApiClient apiService;

    @Inject
    public HomePresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Loads one page of goods for a category type. When refresh is set, the list cached under
     * "homeGoodsList" plus typeId is shown first with the flag true, and the network page follows
     * it. For example, typeId "3" uses the key "homeGoodsList3".
     */
    public void loadIndexGoods(boolean refresh, int page, int perpage, String typeId, int sortType){
        if(refresh){
            List<GoodsInfo> lisCache = (List<GoodsInfo>) CacheManager.getInstance(context).get("homeGoodsList"+typeId);
            if (lisCache!=null && !lisCache.isEmpty() && mView != null){
                mView.showGoods(lisCache,true);
            }
        }
        // The source name is fixed to "index". The request runs on the io scheduler and the
        // callbacks run on the main thread, so the view is only touched from the main thread.
        addSubscription(apiService
                .getGoodsByCategoryAndSort("index",typeId,page,perpage, sortType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsData>() {
                    @Override
                    public void onNext(GoodsData result) {
                        handleGoods(result);
                    }

                    void handleGoods(GoodsData result){
                        // A non-zero code leads to no view call at all here, so any cached list
                        // already shown stays on screen.
                        if (result != null && result.getCode() == 0) {
                            List<GoodsInfo> list = result.getData().getCoupon_list();
                            if (list != null && !list.isEmpty() && mView!=null){
                                // The second argument is true only for page 1, which is the same
                                // flag the cached display passes, so a first page is shown the
                                // same way the cached list was.
                                mView.showGoods(list,page == 1);
                                // Only refresh loads write the cache, so it holds the list from
                                // the last refresh and never a page loaded without refresh.
                                if(refresh){
                                    CacheManager.getInstance(context).put("homeGoodsList"+typeId,(Serializable) list);
                                }
                            }else {
                                // A code-0 response with a null or empty list is reported through
                                // showError.
                                if (mView != null){
                                    mView.showError();
                                }
                            }
                        }
                    }

                    // In RxJava 1, onCompleted is not called after onError, so complete() runs
                    // only when the request finishes without failing.
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    // Network and parsing failures arrive here and show the error state, and
                    // complete() is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                })
        );
    }

    /**
     * Follows the same flow as loadIndexGoods but searches by keyword. Its cache key uses the same
     * "homeGoodsList" prefix, so a keyword that equals a typeId reads and writes the same cache
     * entry.
     */
    public void loadGoods(boolean refresh, int page, int perpage, String keyword, int sortType){
        if(refresh){
            List<GoodsInfo> lisCache = (List<GoodsInfo>) CacheManager.getInstance(context).get("homeGoodsList"+keyword);
            if (lisCache!=null && !lisCache.isEmpty() && mView != null){
                mView.showGoods(lisCache,true);
            }
        }
        addSubscription(apiService
                .getGoodsByKeyword(keyword,page,perpage, sortType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsData>() {
                    @Override
                    public void onNext(GoodsData result) {
                        handleGoods(result);
                    }

                    void handleGoods(GoodsData result){
                        if (result != null && result.getCode() == 0) {
                            List<GoodsInfo> list = result.getData().getCoupon_list();
                            if (list != null && !list.isEmpty() && mView!=null){
                                mView.showGoods(list,page == 1);
                                if(refresh){
                                    CacheManager.getInstance(context).put("homeGoodsList"+keyword,(Serializable) list);
                                }
                            }else {
                                if (mView != null){
                                    mView.showError();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                })
        );
    }

    /**
     * Shows the cached subcategories for typeName with no refresh flag to check, then fetches them
     * again. The cache key is "Subcategory" plus the name.
     */
    public void loadSubcategory(final String typeName){
        List<Classify> lisCache = (List<Classify>) CacheManager.getInstance(context).get("Subcategory"+typeName);
        if (lisCache!=null && !lisCache.isEmpty() && mView != null){
            mView.showClassify(lisCache);
        }
        addSubscription(apiService
                .getClassifyByName(typeName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultListData<Classify>>() {
                    @Override
                    public void onNext(ResultListData<Classify> result) {
                        handleClassify(result);
                    }

                    void handleClassify(ResultListData<Classify> result){
                        // Only a code-0 response with a non-empty list updates the view and the
                        // cache. The cache write sits inside the mView check, so a response that
                        // arrives with no view attached is not cached either.
                        if (result != null && result.getCode() == 0) {
                            List<Classify> list = result.getData();
                            if (list != null && !list.isEmpty() && mView!=null) {
                                mView.showClassify(list);
                                CacheManager.getInstance(context).put("Subcategory"+typeName,(Serializable) list);
                            }
                        }
                    }

                    // Completion and errors are both handled silently, so a failed fetch leaves
                    // any cached subcategories in place.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * Shows the cached header object if there is one, then fetches a new one under the single key
     * "HomeHeadData".
     */
    public void loadHomeHead(){
        HomeHeadData oneCache = (HomeHeadData) CacheManager.getInstance(context).get("HomeHeadData");
        if(oneCache!=null && mView != null){
            mView.showHomeHead(oneCache);
        }
        addSubscription(apiService.getHomeHead().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeHeadData>() {
                    @Override public void onCompleted() {

                    }

                    // Failures are ignored, so a cached header that was already shown stays on
                    // screen.
                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(HomeHeadData data) {
                        handleHomeHead(data);
                    }

                    void handleHomeHead(HomeHeadData data){
                        if (data != null && data.getCode() == 0) {
                            if (mView != null) {
                                mView.showHomeHead(data);
                            }
                            // Unlike in loadSubcategory, the cache is written even when no view is
                            // attached, so the next call still starts from this response.
                            CacheManager.getInstance(context).put("HomeHeadData", data);
                        }
                    }
                }));
    }
}
