/*
 * Loads a goods item's detail and its related goods for a GoodsDetailView, each in two stages.
 * First a response cached under a key built from the goods id is shown at once. Then an API
 * request runs on the io scheduler and delivers its result on the Android main thread. A response
 * with code 0 overwrites the cache entry and is shown again, so the view can get two load calls
 * for one request. Both requests are registered through addSubscription from BasePresenter.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsDetailRes;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.utils.LogUtils;
import com.solberia.qushengqian.view.GoodsDetailView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.inject.Inject;

import rx.Observer;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
  /**
   * Read by the PatchProxy.proxy calls in this class's own methods; when a patch applies,
   * isSupported is true and that method's body is skipped.
   */
  public static ChangeQuickRedirect redirectPatch;
  private ApiClient api;
  private Context context;

  @Inject
  public GoodsDetailPresenter(Context context, ApiClient api)
  {
    this.context = context;
    this.api = api;
  }

  public void loadGoodsDetail(final String goodsId, final String type)
  {
    // A patch that handles the call has already run, so returning here keeps the cache read and
    // the request below from running too.
    if (PatchProxy.proxy(new Object[] { goodsId, type }, this, redirectPatch, false, 268, new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
      return;
    }
    // The key is the prefix plus the id, e.g. goodsId "123" gives "GoodsDetailRes123".
    // handleGoodsDetail writes under the same key, so a later visit shows the last good response
    // before the network answers.
    GoodsDetailRes cachedRes = (GoodsDetailRes)CacheManager.getInstance(this.context).get("GoodsDetailRes" + goodsId);
    // Cached data reaches the view only when a view is attached; with no cache entry the view
    // waits for the network result.
    if ((cachedRes != null) && (this.mView != null))
      this.mView.loadData(cachedRes);
    // Fetching on io and observing on the main thread lets the callbacks update the view; onNext
    // casts each emitted value to GoodsDetailRes.
    addSubscription(this.api.getGoodsDetail(goodsId, type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer()
    {
      public static ChangeQuickRedirect redirectPatch;

      public void handleGoodsDetail(GoodsDetailRes res)
      {
        if (PatchProxy.proxy(new Object[] { res }, this, redirectPatch, false, 270, new Class[] { GoodsDetailRes.class }, Void.TYPE).isSupported) {
          return;
        }
        // A null response or a nonzero code is dropped without showError, so the view keeps any
        // cached data it already shows.
        if ((res != null) && (res.getCode() == 0))
        {
          CacheManager.getInstance(GoodsDetailPresenter.this.context).put("GoodsDetailRes" + goodsId, res);
          GoodsDetailPresenter.this.mView.loadData(res);
        }
      }

      @Override
      public void onCompleted()
      {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 271, new Class[0], Void.TYPE).isSupported) {
          return;
        }
        GoodsDetailPresenter.this.mView.complete();
      }

      @Override
      public void onError(Throwable throwable)
      {
        if (PatchProxy.proxy(new Object[] { throwable }, this, redirectPatch, false, 272, new Class[] { Throwable.class }, Void.TYPE).isSupported) {
          return;
        }
        GoodsDetailPresenter.this.mView.showError();
      }

      @Override
      public void onNext(Object value)
      {
        handleGoodsDetail((GoodsDetailRes)value);
      }
    }));
  }

  public void loadRecommendGoods(final String goodsId)
  {
    if (PatchProxy.proxy(new Object[] { goodsId }, this, redirectPatch, false, 269, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }
    // Uses its own "RecommendRes" prefix, so recommendations and details for the same id never
    // share a cache entry.
    GoodsData cachedData = (GoodsData)CacheManager.getInstance(this.context).get("RecommendRes" + goodsId);
    if ((cachedData != null) && (this.mView != null))
      this.mView.loadRecommentData(cachedData);
    addSubscription(this.api.getGoodsById(goodsId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer()
    {
      public static ChangeQuickRedirect redirectPatch;

      public void handleRecommendGoods(GoodsData goodsData)
      {
        if (PatchProxy.proxy(new Object[] { goodsData }, this, redirectPatch, false, 273, new Class[] { GoodsData.class }, Void.TYPE).isSupported) {
          return;
        }
        if ((goodsData != null) && (goodsData.getCode() == 0))
        {
          CacheManager.getInstance(GoodsDetailPresenter.this.context).put("RecommendRes" + goodsId, goodsData);
          GoodsDetailPresenter.this.mView.loadRecommentData(goodsData);
        }
      }

      @Override
      public void onCompleted()
      {
      }

      @Override
      public void onError(Throwable throwable)
      {
        if (PatchProxy.proxy(new Object[] { throwable }, this, redirectPatch, false, 274, new Class[] { Throwable.class }, Void.TYPE).isSupported) {
          return;
        }
        // Recommendation failures are only logged, and onCompleted above is empty, so the view
        // gets no error or completion signal for this request.
        LogUtils.debug("RecommendRes" + throwable.toString());
      }

      @Override
      public void onNext(Object value)
      {
        handleRecommendGoods((GoodsData)value);
      }
    }));
  }
}
