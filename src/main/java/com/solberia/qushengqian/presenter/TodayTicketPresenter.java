/*
 * Loads one page of coupon goods and hands it to a GoodsListView. loadCoupons() subscribes to
 * ApiClient.getGoodsPage on the io scheduler and delivers results on the Android main thread. An
 * anonymous Observer sends each item to handleCouponData(), signals completion with complete() and
 * failures with showError(). Each view call is skipped when mView is null at the moment the
 * callback runs.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.view.GoodsListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class TodayTicketPresenter extends BasePresenter<GoodsListView> {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private ApiClient apiService;

    @Inject
    public TodayTicketPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * page is final because the anonymous observer reads it later to decide whether this is the
     * first page.
     */
    public void loadCoupons(final int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize)}, this, redirect, false, 475, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addSubscription(apiService.getGoodsPage(page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsData>() {
                    // The anonymous observer has its own Robust redirect slot, separate from the
                    // presenter's.
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onCompleted() {
                        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 477, new Class[0], Void.TYPE).isSupported) {
                            if (mView != null) {
                                mView.complete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, redirect, false, 478, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            if (mView != null) {
                                mView.showError();
                            }
                        }
                    }

                    public void handleCouponData(GoodsData data) {
                        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 476, new Class[]{GoodsData.class}, Void.TYPE).isSupported) {
                            if (data != null) {
                                // A null response, a nonzero code or missing data is ignored
                                // without calling loadData or showError.
                                if (data.getCode() == 0 && data.getData() != null) {
                                    List<GoodsInfo> list = data.getData().getCoupon_list();
                                    if (list != null && !list.isEmpty() && mView != null) {
                                        // The flag is true only for page 1. For example, page 1
                                        // gives true and page 3 gives false.
                                        mView.loadData(list, page == 1);
                                    } else if (mView != null) {
                                        // An empty or null coupon list is reported as an error,
                                        // the same as a failed request.
                                        mView.showError();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(GoodsData data) {
                        // onNext goes through handleCouponData, so that method's patch check and
                        // null handling apply to every item.
                        handleCouponData(data);
                    }
                })
        );
    }
}
