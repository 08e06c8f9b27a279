/*
 * Shows withdraw records in a GenericListView. fetchWithdrawRecords sends the query parameters
 * through the API with a ProgressObserver bound to the view as an Activity.
 * WithdrawRecordResponseHandler then passes the result back to showWithdrawRecords.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.profit.ResponseWithdrawRecord;
import com.solberia.qushengqian.view.GenericListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.inject.Inject;

public class WithdrawRecordPresenter extends BasePresenter<GenericListView<ResponseWithdrawRecord>> {
    public static ChangeQuickRedirect redirectPatch;
    private ApiClient api;
    private Context context;

    @Inject
    public WithdrawRecordPresenter(Context context, ApiClient api) {
        this.context = context;
        this.api = api;
    }

    public void fetchWithdrawRecords(Map<String, Object> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, redirectPatch, false, 508, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // mView must be an Activity; any other view type makes this cast throw before the request
        // starts.
        addSubscription(this.api.getWithdrawRecords(parameters, new ProgressObserver((Activity) this.mView, WithdrawRecordResponseHandler.create(this))));
    }

    /**
     * Package-private so WithdrawRecordResponseHandler can call it. The list is passed with a
     * fixed true flag, unlike GoodsListPresenter, where the flag depends on the page.
     */
    void showWithdrawRecords(ResultListData<ResponseWithdrawRecord> data) {
        // This is the patch check written inverted: the body runs only when no patch took the
        // call, which matches the early returns elsewhere.
        if (!PatchProxy.proxy(new Object[]{data}, this, redirectPatch, false, 509, new Class[]{ResultListData.class}, Void.TYPE).isSupported) {
            this.mView.loadData(data.getData(), true);
        }
    }
}
