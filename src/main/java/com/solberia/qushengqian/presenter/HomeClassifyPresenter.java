/*
 * Loads the home screen classify list for a ClassifyView. It first shows any list cached under the
 * current gender, then asks ApiClient for a fresh one on the io scheduler and handles the result
 * on the main thread. A fresh non-empty list is shown and replaces the cached one, so the next
 * call starts from it. It also requests the new-user activity status, whose response comes back
 * through NewUserActivityCallback and deliverNewUser and sets the view's loading display.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.callback.DataObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.user.ResponseActivityNewUser;
import com.solberia.qushengqian.ui.fragment.MainFragment;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.CacheManager;
import com.solberia.qushengqian.view.ClassifyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeClassifyPresenter extends BasePresenter<ClassifyView> {

	/**
	 * Static hook field read by every PatchProxy.proxy call in this class; when a call reports
	 * isSupported, the method returns without running its own body.
	 */
	public static ChangeQuickRedirect redirect;
	private ApiClient api;
	private Context context;

	@Inject
	public HomeClassifyPresenter(Context context, ApiClient api) {
		this.context = context;
		this.api = api;
	}

	/*
	 * 获取首页推荐分类(列表)
	 */
	@SuppressWarnings("unchecked")
	public void loadClassify() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 351, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The cache key includes the chosen gender, so the lists of each gender never
		// overwrite each other.
		List<Classify> classifies = (List) CacheManager.getInstance(context).get("homeClassifyList" + AppConstants.gender);
		// The cached list is shown only when it exists, is non-empty and a view is attached. The
		// network request below runs in every case, so the view can receive showClassify twice.
		if (!(classifies == null || classifies.isEmpty() || mView == null)) {
			mView.showClassify(classifies);
		}
		addSubscription(api.getClassifyList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
			public static ChangeQuickRedirect redirect;

			@Override
			public void onCompleted() {
				if (!PatchProxy.proxy(new Object[0], this, redirect, false, 364, new Class[0], Void.TYPE).isSupported && mView != null) {
					mView.complete();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (!PatchProxy.proxy(new Object[]{e}, this, redirect, false, 365, new Class[]{Throwable.class}, Void.TYPE).isSupported && mView != null) {
					mView.showError();
				}
			}

			@Override
			public void onNext(Object data) {
				handleClassify((ResultListData) data);
			}

			public void handleClassify(ResultListData<Classify> resultListData) {
				if (!PatchProxy.proxy(new Object[]{resultListData}, this, redirect, false, 363, new Class[]{ResultListData.class}, Void.TYPE).isSupported) {
					// A null wrapper or any code other than 0 counts as a failure, and the cache
					// is left as it was.
					if (resultListData == null || resultListData.getCode() != 0) {
						if (mView != null) {
							mView.showError();
							return;
						}
						return;
					}
					List<Classify> classifyList = resultListData.getData();
					// An empty list is also shown as an error, so an empty result never replaces a
					// cached list.
					if (classifyList == null || classifyList.isEmpty() || mView == null) {
						if (mView != null) {
							mView.showError();
						}
					} else {
						mView.showClassify(classifyList);
						// Only a non-empty list that was displayed is cached, under the same
						// gender key read above.
						CacheManager.getInstance(context).put("homeClassifyList" + AppConstants.gender, (Serializable) classifyList);
					}
				}
			}
		}));
	}

	public void fetchNewUser(Map<String, Object> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, redirect, false, 352, new Class[]{Map.class}, Void.TYPE).isSupported) {
			// Assumes the attached view is a MainFragment, whose activity is handed to the
			// DataObserver.
			addSubscription(api.getNewUserActivity(params, new DataObserver(((MainFragment) mView).getActivity(), NewUserActivityCallback.of(this))));
		}
	}

	private void handleNewUser(ResponseData responseData) {
		if (!PatchProxy.proxy(new Object[]{responseData}, this, redirect, false, 356, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
			// Only code 0 reaches the view. The data is cast to ResponseActivityNewUser, and its
			// status flag is passed to showLoading.
			if (responseData.getCode() == 0) {
				ResponseActivityNewUser data = (ResponseActivityNewUser) responseData.getData();
				mView.showLoading(data.isStatus());
			}
		}
	}

	/**
	 * Static bridge that lets NewUserActivityCallback reach the private handleNewUser.
	 */
	static void deliverNewUser(HomeClassifyPresenter presenter, ResponseData data) {
		presenter.handleNewUser(data);
	}
}
