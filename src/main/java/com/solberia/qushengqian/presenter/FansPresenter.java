/*
 * Loads a list of fans and shows it on the attached list view. loadFans() sends the request
 * through ApiClient.getPupilList with a DataObserver, FansListCallback carries the result back,
 * and showFans() passes the list to the view. The attached view must be an Activity, since it is
 * cast to one to build the observer.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.callback.DataObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.user.ResponseFans;
import com.solberia.qushengqian.view.GenericListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.inject.Inject;

public class FansPresenter extends BasePresenter<GenericListView<ResponseFans>> {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private ApiClient apiService;

    @Inject
    public FansPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void loadFans(Map<String, Object> paramsMap) {
        if (!PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 481, new Class[]{Map.class}, Void.TYPE).isSupported) {
            addSubscription(apiService.getPupilList(paramsMap, new DataObserver<>((Activity) mView, FansListCallback.create(this))));
        }
    }

    void showFans(ResultListData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 482, new Class[]{ResultListData.class}, Void.TYPE).isSupported) {
            // The second argument is always true here, whatever parameters were sent. mView is
            // used without a null check, so the view must still be attached when the result
            // arrives.
            mView.loadData(((ResultListData<ResponseFans>) data).getData(), true);
        }
    }
}
