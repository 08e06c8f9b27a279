/*
 * Requests a token for a TaoTokenView and shows it. fetchTaoToken sends the parameters through the
 * API with a ProgressObserver bound to the view as an Activity. The TaoTokenResponseHandler inside
 * that observer calls handleTaoToken with the response.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.goods.ResponseTaoToken;
import com.solberia.qushengqian.view.TaoTokenView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.inject.Inject;

public class TaoTokenPresenter extends BasePresenter<TaoTokenView> {
  public static ChangeQuickRedirect redirectPatch;
  private ApiClient api;
  private Context context;

  @Inject
  public TaoTokenPresenter(Context context, ApiClient api)
  {
    this.context = context;
    this.api = api;
  }

  public void fetchTaoToken(Map<String, Object> params)
  {
    if (PatchProxy.proxy(new Object[] { params }, this, redirectPatch, false, 283, new Class[] { Map.class }, Void.TYPE).isSupported) {
      return;
    }
    // mView must be an Activity, or this cast throws ClassCastException before any request is
    // made.
    addSubscription(this.api.createTaoToken(params, new ProgressObserver((Activity)this.mView, TaoTokenResponseHandler.create(this))));
  }

  /**
   * Package-private so TaoTokenResponseHandler in this package can call it.
   */
  void handleTaoToken(ResponseData response)
  {
    if (PatchProxy.proxy(new Object[] { response }, this, redirectPatch, false, 286, new Class[] { ResponseData.class }, Void.TYPE).isSupported) {
      return;
    }
    // Nonzero codes show nothing. For code 0 the data must be a ResponseTaoToken, or the cast
    // below fails.
    if (response.getCode() == 0)
    {
      ResponseTaoToken taoToken = (ResponseTaoToken)response.getData();
      this.mView.showTaoToken(taoToken);
    }
  }
}
