/*
 * Loads the category list for the view, first showing any cached copy for the current gender, then
 * requesting a fresh list from ApiClient on an IO thread with results delivered on the main
 * thread. A successful non-empty reply is shown and overwrites the cached copy, while a failed
 * request or any other reply shows an error. The subscription is registered through
 * addSubscription, and every call on the view first checks mView for null.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.view.CategoryView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    private Context context;
    private ApiClient api;

    @Inject
    public CategoryPresenter(Context context, ApiClient client) {
        this.context = context;
        this.api = client;
    }

    public void loadCategories() {
        // The cache key includes the chosen gender, so lists cached for each gender are kept
        // apart.
        List<CategoryInfo> cacheList = (List<CategoryInfo>) CacheManager.getInstance(context).get("CategoryList" + AppConstants.gender);
        // An empty or missing cache shows nothing, and the network request runs either way, so a
        // cached list is later replaced by the fresh one.
        if (cacheList != null && !cacheList.isEmpty() && mView != null)
            mView.showCategories(cacheList);
        addSubscription(api.getCategoryList()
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
                        handleResult((ResultListData) data);
                    }

                    // The list is shown and cached only when the code is 0, the list is non-empty
                    // and a view is attached. Every other case falls through to showError, for
                    // example code 0 with an empty list, or code 1 with any list.
                    void handleResult(ResultListData<CategoryInfo> data) {
                        if (data != null && data.getCode() == 0) {
                            List<CategoryInfo> list = data.getData();
                            if (list != null && !list.isEmpty() && mView != null) {
                                mView.showCategories(list);
                                CacheManager.getInstance(context).put("CategoryList" + AppConstants.gender, (Serializable) list);
                                return;
                            }
                        }
                        if (mView != null)
                            mView.showError();
                    }
                }));

    }
}
