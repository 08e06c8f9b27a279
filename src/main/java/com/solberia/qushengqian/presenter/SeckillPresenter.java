/*
 * Drives the seckill screen in two steps: loadSeckillTabs fetches the seckill list and hands it to
 * SeckillView.loadTab, and loadCoupons fetches one page of goods for a chosen seckill id. Both
 * requests run on the io scheduler, deliver on the main thread and are registered through
 * addSubscription. Each observer calls complete when the stream ends and showError on failure,
 * checking mView for null first.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.SeckillInfo;
import com.solberia.qushengqian.view.SeckillView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class SeckillPresenter extends BasePresenter<SeckillView> {

    /**
     * Static redirect read by the PatchProxy guards of this class; each anonymous observer
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private ApiClient apiService;

    @Inject public SeckillPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * When the proxy result reports isSupported, the method returns before any request is made.
     */
    public void loadSeckillTabs() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 417, new Class[]{}, void.class).isSupported) {
            return;
        }

        addSubscription(apiService.getSeckillList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onNext(Object data) {
                        // The raw Observer delivers Object, so getSeckillList must emit a
                        // ResultListData.
                        handleSeckillTabs((ResultListData) data);
                    }

                    @Override
                    public void onCompleted() {
                        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 420, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 421, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    // Code 0 with a non-empty list loads the tabs, and code 0 with a null or empty
                    // list shows an error. A nonzero code calls neither, so the view then hears
                    // only complete from onCompleted.
                    public void handleSeckillTabs(ResultListData<SeckillInfo> rs) {
                        if (PatchProxy.proxy(new Object[]{rs}, this, patchRedirect, false, 419, new Class[]{ResultListData.class}, void.class).isSupported) {
                            return;
                        }
                        if (rs != null && rs.getCode() == 0) {
                            List<SeckillInfo> seckillInfos = rs.getData();
                            if (seckillInfos != null && !seckillInfos.isEmpty() && mView != null) {
                                mView.loadTab(seckillInfos);
                            } else if (mView != null) {
                                mView.showError();
                            }
                        }
                    }
                }));

    }

    /**
     * Passes seckillId, page and seckillSize to getGoodsByShop in that order; page stays final so
     * the observer can compare it with 1 later.
     */
    public void loadCoupons(final int page, final int seckillSize, String seckillId) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(seckillSize), seckillId}, this, patchRedirect, false, 418,
                new Class[]{int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }

        addSubscription(apiService.getGoodsByShop(seckillId, page, seckillSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onNext(Object data) {
                        // The raw Observer delivers Object, so getGoodsByShop must emit GoodsData.
                        handleCouponData((GoodsData) data);
                    }

                    @Override
                    public void onCompleted() {
                        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 423, new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 424, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    // Only code 0 with non-null data reaches the view: a non-empty coupon_list
                    // goes to loadData, flagged as first page when page is 1, and an empty or null
                    // list shows an error. Example: page 2 with an empty list shows an error,
                    // while code 1 calls neither. A nonzero code calls neither, where
                    // SearchPresenter shows an error.
                    public void handleCouponData(GoodsData gd) {
                        if (PatchProxy.proxy(new Object[]{gd}, this, patchRedirect, false, 422, new Class[]{GoodsData.class}, void.class).isSupported) {
                            return;
                        }
                        if (gd != null && gd.getCode() == 0 && gd.getData() != null) {
                            List<GoodsInfo> couponInfos = gd.getData().getCoupon_list();
                            if (couponInfos != null && !couponInfos.isEmpty() && mView != null) {
                                mView.loadData(couponInfos, page == 1);
                            } else if (mView != null) {
                                mView.showError();
                            }
                        }
                    }
                }));

    }

}
