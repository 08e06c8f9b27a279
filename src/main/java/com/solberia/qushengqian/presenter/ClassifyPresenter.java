/*
 * Loads the classify tree for the view with a cache-then-network pattern: a list cached under a
 * gender-specific key is shown at once, then the API reply, received on the main thread, is shown
 * and written back to the cache. A non-zero code and a failed request both show an error, but a
 * reply with code 0 and a null or empty list changes nothing on screen.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.view.ClassifyListView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class ClassifyPresenter extends BasePresenter<ClassifyListView> {
    private Context context;
    private ApiClient api;


    @Inject
    public ClassifyPresenter(Context context, ApiClient client) {
        this.context = context;
        this.api = client;
    }

    public void loadClassifies() {
        // The key is a fixed prefix plus the chosen gender, so each gender has its own cached
        // list.
        List<Classify> cacheList = (List<Classify>) CacheManager.getInstance(context).get("nineClassifyList" + AppConstants.gender);
        // Showing the cached copy does not skip the request, so the fresh list, if any, is shown
        // after it.
        if (cacheList != null && !cacheList.isEmpty() && mView != null)
            mView.showClassifyList(cacheList);
        addSubscription(api.getClassifyTree()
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
                    public void onNext(Object classifyResultList) {
                        handleResult((ResultListData) classifyResultList);
                    }

                    void handleResult(ResultListData<Classify> data) {
                        // When mView is null the list is neither shown nor cached, so the cache
                        // only updates while a view is attached.
                        if (data != null && data.getCode() == 0) {
                            List<Classify> list = data.getData();
                            if (list != null && !list.isEmpty() && mView != null) {
                                mView.showClassifyList(list);
                                CacheManager.getInstance(context).put("nineClassifyList" + AppConstants.gender, (Serializable) list);
                            }
                        } else {
                            if (mView != null)
                                mView.showError();
                        }
                    }
                }));

    }

}
