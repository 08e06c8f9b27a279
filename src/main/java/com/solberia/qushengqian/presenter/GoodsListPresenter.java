/*
 * Fetches one page of goods for a GoodsListView. loadCoupons chooses the endpoint by list type,
 * runs the request on the io scheduler and observes it on the main thread. handleCoupons then
 * unpacks the coupon list from each response. Every view call checks mView for null first, so a
 * result that arrives with no attached view is dropped.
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

public class GoodsListPresenter extends BasePresenter<GoodsListView> {
  public static ChangeQuickRedirect redirectPatch;
  private ApiClient api;
  private Context context;

  @Inject
  public GoodsListPresenter(Context context, ApiClient api)
  {
    this.context = context;
    this.api = api;
  }

  /**
   * page and pageSize pass to the request unchanged, and sort reaches only the non-NINETOP
   * endpoint. page is also captured for the callback below.
   */
  public void loadCoupons(final String listType, final int page, final int pageSize, String categoryId, int sort)
  {
    if (PatchProxy.proxy(new Object[] { listType, new Integer(page), new Integer(pageSize), categoryId, new Integer(sort) }, this, redirectPatch, false, 277, new Class[] { String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    // the NINETOP list is served by its own endpoint
    addSubscription(("NINETOP".equals(listType) ? this.api.getGoodsByCategory(categoryId, page, pageSize) : this.api.getGoodsByCategoryAndSort(listType, categoryId, page, pageSize, sort)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer()
    {
      public static ChangeQuickRedirect redirectPatch;

      public void handleCoupons(GoodsData goodsData)
      {
        if (PatchProxy.proxy(new Object[] { goodsData }, this, redirectPatch, false, 278, new Class[] { GoodsData.class }, Void.TYPE).isSupported) {
          return;
        }
        // Only code 0 with a non-empty coupon list loads data. A null response, a nonzero code, or
        // a null or empty list all fall through to showError, so a third page that returns no
        // coupons, for example, is shown as an error.
        if ((goodsData != null) && (goodsData.getCode() == 0))
        {
          List<GoodsInfo> couponList = goodsData.getData().getCoupon_list();
          if ((couponList != null) && (!couponList.isEmpty()) && (GoodsListPresenter.this.mView != null))
          {
            // The flag is page == 1: true for page 1, false for page 2.
            GoodsListPresenter.this.mView.loadData(couponList, page == 1);
            return;
          }
        }
        if (GoodsListPresenter.this.mView != null)
          GoodsListPresenter.this.mView.showError();
      }

      @Override
      public void onCompleted()
      {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 279, new Class[0], Void.TYPE).isSupported) {
          return;
        }
        // If the stream finishes normally after an empty page, the view gets showError from
        // handleCoupons and then complete.
        if (GoodsListPresenter.this.mView != null)
          GoodsListPresenter.this.mView.complete();
      }

      @Override
      public void onError(Throwable throwable)
      {
        if (PatchProxy.proxy(new Object[] { throwable }, this, redirectPatch, false, 280, new Class[] { Throwable.class }, Void.TYPE).isSupported) {
          return;
        }
        // A failed request ends with showError alone, because Rx does not call onCompleted after
        // onError.
        if (GoodsListPresenter.this.mView != null)
          GoodsListPresenter.this.mView.showError();
      }

      @Override
      public void onNext(Object value)
      {
        handleCoupons((GoodsData)value);
      }
    }));
  }
}
