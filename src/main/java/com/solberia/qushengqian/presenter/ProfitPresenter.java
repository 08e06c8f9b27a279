/*
 * Fetches the user's profit summary, caches it and shows it, and opens a profit detail screen with
 * the last loaded value. loadProfit() sends the request with a DataObserver whose ProfitCallback
 * calls handleProfit(). That method stores the profit in a field, in SharedPrefs under
 * user_profit, and on the view. openProfit() reads the field, so it passes null until a successful
 * load has run. The view must be a UserMainFragment, since both the request and the navigation
 * cast it.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;
import android.content.Intent;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.callback.DataObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.ui.activity.user.ProfitActivity;
import com.solberia.qushengqian.ui.fragment.UserMainFragment;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.view.ProfitView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.inject.Inject;

public class ProfitPresenter extends BasePresenter<ProfitView> {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private ApiClient apiService;
    /**
     * Last successful profit result. It stays null before the first response with code 0, and it
     * is what openProfit() hands to ProfitActivity.
     */
    private ResponseUserProfit profit;

    @Inject
    public ProfitPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void loadProfit(Map<String, Object> paramsMap) {
        if (!PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 488, new Class[]{Map.class}, Void.TYPE).isSupported) {
            addSubscription(
                    apiService.getUserProfit(paramsMap, new DataObserver(
                            ((UserMainFragment) mView).getActivity(), ProfitCallback.create(this)))
            );
        }
    }

    public void openProfit() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 489, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent(
                    ((UserMainFragment) mView).getActivity(), ProfitActivity.class);
            intent.putExtra("responseUserProfit", profit);
            ((UserMainFragment) mView).startActivity(intent);
        }
    }

    void handleProfit(ResponseData responseData) {
        if (!PatchProxy.proxy(new Object[]{responseData}, this, redirect, false, 490, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
            // Only code 0 updates anything. Any other code leaves the cached field, the stored
            // copy and the view as they were.
            if (responseData.getCode() == 0) {
                profit = (ResponseUserProfit) responseData.getData();
                SharedPrefs.getInstance().putObject("user_profit", profit);
                mView.showUserProfit(profit);
            }
        }
    }
}
