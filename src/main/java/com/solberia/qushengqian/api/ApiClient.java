/*
 * Wraps a Retrofit-generated ApiService, built over an OkHttp client, so screens can call the
 * backend through one shared object. Methods that take a parameter map and an Observer pass the
 * service call to subscribe. subscribe runs the request on the I/O scheduler, delivers results on
 * the Android main thread, and returns a Subscription the caller can keep in order to cancel.
 * Methods that return an Observable only build the call, and the caller subscribes and chooses
 * threads. Every public method first asks PatchProxy whether patchRedirect takes over that method,
 * and runs its own body only when the result is not supported.
 */
package com.solberia.qushengqian.api;

import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.CommonData;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsDetailRes;
import com.solberia.qushengqian.bean.GoodsListInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.bean.HotKey;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.SeckillInfo;
import com.solberia.qushengqian.bean.VersionData;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.DeviceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * @ Describe rxjava+Retrofit
 */
public class ApiClient {
    /**
     * Shared instance created lazily by getInstance. It is public and non-final, so any code can
     * read or replace it, and the public constructor still allows separate clients.
     */
    public static ApiClient instance = null;
    /**
     * Redirect handed to PatchProxy by every method; when PatchProxy returns a supported result,
     * that result is returned in place of the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor and used by every request method below.
     */
    private ApiService service;


    /**
     * Takes the OkHttp client from outside so that its interceptors, timeouts and other settings
     * apply to every call; getInstance supplies the one from NetworkModule.
     */
    public ApiClient(OkHttpClient client) {

        // RxJavaCallAdapterFactory lets ApiService methods return rx Observables, and
        // GsonConverterFactory turns JSON response bodies into the bean classes. Relative paths
        // declared on ApiService resolve against this base URL.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://prd.service.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // create returns a proxy whose methods only build calls, so no network work happens while
        // the client is constructed.
        service = mRetrofit.create(ApiService.class);
    }



    /**
     * Returns the shared client, building it with NetworkModule's OkHttpClient on the first call
     * and returning the same object afterwards.
     */
    public static ApiClient getInstance() {
        // Static methods pass null as the target and true as the static flag; the argument array
        // and the Class array describe this method's own parameters, which here are none.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, patchRedirect, true, 39, new Class[0], ApiClient.class);
        if (result.isSupported) {
            return (ApiClient) result.result;
        }
        // Only the first call constructs an instance; later calls reuse it, so a different
        // OkHttpClient cannot be applied through this method once instance is set.
        if (instance == null) {
            instance = new ApiClient(new NetworkModule().provideOkHttpClient());
        }
        return instance;
    }

    /**
     * Shared by every map-plus-Observer method below; raw types let any Observable and Observer
     * pair through.
     */
    public Subscription subscribe(Observable observable, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{observable, subscriber}, this, patchRedirect, false, 40, new Class[]{Observable.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The order sets the threads. subscribeOn(io) runs the request off the main thread, and
        // unsubscribeOn(io) keeps cancellation off it too. observeOn(mainThread) moves onNext,
        // onError and onCompleted to the UI thread so the Observer can touch views. Unsubscribing
        // the returned Subscription stops delivery, for example when a screen closes.
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returned without any threading applied. With Retrofit's RxJava adapter, nothing is sent
     * until something subscribes; a caller can pass the Observable to subscribe to get the usual
     * threads.
     */
    public Observable<VersionData> getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getVersion();
    }

    /**
     * This method and the others down to createTaoToken share one shape. The map is passed as-is
     * to the matching ApiService method, and the request starts as soon as subscribe attaches the
     * Observer.
     */
    public Subscription checkMobile(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 42, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        // The redirect check runs before the request is built, so a supported redirect skips both
        // the service call and the subscription.
        return subscribe(service.checkMobile(params), subscriber);
    }

    public Subscription register(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 43, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.register(params), subscriber);
    }

    public Subscription mobileLogin(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 44, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.mobileLogin(params), subscriber);
    }

    public Subscription mobileVerify(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 45, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.mobileVerify(params), subscriber);
    }

    public Subscription checkCode(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 46, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.checkCode(params), subscriber);
    }

    public Subscription uploadDeviceLog(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 47, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.uploadDeviceLog(params), subscriber);
    }

    /**
     * Each call builds and subscribes a new request, and nothing here merges repeated calls, so
     * two calls send two withdraw requests.
     */
    public Subscription withdraw(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 49, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.withdraw(params), subscriber);
    }

    public Subscription getWithdrawRecords(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 50, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getWithdrawRecords(params), subscriber);
    }

    public Subscription getUserProfit(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 51, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getUserProfit(params), subscriber);
    }

    public Subscription getPupil(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 52, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getPupil(params), subscriber);
    }

    public Subscription getPupilList(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 53, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getPupilList(params), subscriber);
    }

    public Subscription editUser(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 54, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.editUser(params), subscriber);
    }

    public Subscription bindTaoBao(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 55, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.bindTaoBao(params), subscriber);
    }

    public Subscription getNewUserReward(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 57, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getNewUserReward(params), subscriber);
    }

    /**
     * Values are RequestBody rather than Object, so the caller builds each part's body and content
     * type beforehand; the Class array still names plain Map because generic types are erased at
     * runtime.
     */
    public Subscription editIcon(Map<String, RequestBody> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 59, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.editIcon(params), subscriber);
    }

    public Subscription getNewUserActivity(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 60, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.getNewUserActivity(params), subscriber);
    }

    public Subscription createTaoToken(Map<String, Object> params, Observer subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, subscriber}, this, patchRedirect, false, 61, new Class[]{Map.class, Observer.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription) result.result;
        }
        return subscribe(service.createTaoToken(params), subscriber);
    }

    /**
     * No parameters; forwards to getCategoryTab and leaves subscribing to the caller.
     */
    public Observable<ResultListData<Classify>> getClassifyList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 63, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getCategoryTab();
    }

    /**
     * title goes to getSubCategory exactly as given, with no trimming or null check here.
     */
    public Observable<ResultListData<Classify>> getClassifyByName(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 64, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getSubCategory(title);
    }

    /**
     * pid is forwarded to getNinePointNineSubNav unchanged.
     */
    public Observable<ResultListData<Classify>> getClassifyByCode(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 65, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getNinePointNineSubNav(pid);
    }

    public Observable<HomeHeadData> getHomeHead() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 66, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The three comma-separated keys travel as one string argument, so a single request fills
        // HomeHeadData; callers cannot choose other keys through this method.
        return service.getChoicenessIndex("zhekou_index_banner,zhekou_index_fixed,zhekou_index_timeline");
    }

    public Observable<ResultListData<GoodsListInfo>> getGoodsList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 67, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getNinePointNineIndex();
    }

    /**
     * page and pageSize are forwarded unchecked, so zero or negative values reach the service as
     * given.
     */
    public Observable<GoodsData> getGoodsPage(int page, int pageSize) {
        // The int arguments are autoboxed into the Object array, while Integer.TYPE records them
        // as primitive int in the signature array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page, pageSize}, this, patchRedirect, false, 68, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getCouponList(page, pageSize);
    }

    public Observable<ResultListData<Classify>> getClassifyTree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 69, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getNinePointNineNav();
    }

    public Observable<ResultListData<CategoryInfo>> getCategoryList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 70, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getCategoryClassification();
    }

    public Observable<GoodsData> getGoodsByKeyword(String title, int page, int pageSize, int sortType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, page, pageSize, sortType}, this, patchRedirect, false, 71, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // sortType is an int code that AppNavigator.getSortName turns into the name passed to the
        // service. getGoodsByKeywordSort, getGoodsByCategoryAndSort and getGoodsByTag use the same
        // mapping, so changing it affects all four.
        return service.getChoicenessCoupons(title, page, pageSize, AppNavigator.getSortName(sortType));
    }

    public Observable<GoodsData> getGoodsByKeywordSort(String title, int page, int pageSize, int sortType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, page, pageSize, sortType}, this, patchRedirect, false, 72, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getNinePointNineList(title, page, pageSize, AppNavigator.getSortName(sortType));
    }

    public Observable<GoodsData> getGoodsByCategory(String pid, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid, page, pageSize}, this, patchRedirect, false, 73, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getActivityList(pid, page, pageSize);
    }

    public Observable<GoodsData> getGoodsByCategoryAndSort(String pid, String category, int page, int pageSize, int sortType) {
        // Boxing is written out with Integer.valueOf here; this is equivalent to the autoboxing
        // the other methods rely on.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid, category, Integer.valueOf(page), Integer.valueOf(pageSize), Integer.valueOf(sortType)}, this, patchRedirect, false, 74, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getGoodsList(pid, category, page, pageSize, AppNavigator.getSortName(sortType));
    }

    /**
     * Forwards pid and the paging values to getSeckillList; the Observable emits GoodsData.
     */
    public Observable<GoodsData> getGoodsByShop(String pid, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid, page, pageSize}, this, patchRedirect, false, 75, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getSeckillList(pid, page, pageSize);
    }

    public Observable<ResultListData<HotKey>> getHotKeys() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 76, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getHotKeys();
    }

    public Observable<ResultListData<SeckillInfo>> getSeckillList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 77, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getSeckillTab();
    }

    /**
     * Only page is sent, with no pageSize, so the caller does not choose the page size for this
     * search.
     */
    public Observable<GoodsData> getGoodsByTag(String title, String type, int page, int sortType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, type, page, sortType}, this, patchRedirect, false, 78, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.searchGoods(title, type, page, AppNavigator.getSortName(sortType));
    }

    /**
     * Both ids go to getGoodsDetail unchanged, and the response is GoodsDetailRes rather than the
     * GoodsData lists returned elsewhere.
     */
    public Observable<GoodsDetailRes> getGoodsDetail(String id, String sku_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, sku_id}, this, patchRedirect, false, 79, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getGoodsDetail(id, sku_id);
    }

    /**
     * Passes pid to getRecommendGoods and emits a GoodsData response.
     */
    public Observable<GoodsData> getGoodsById(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 80, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return service.getRecommendGoods(pid);
    }

    public Observable<CommonData> updatePushKey(String type, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, key}, this, patchRedirect, false, 83, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // userToken is read when this method runs, not when the Observable is subscribed, so an
        // Observable built before login keeps the token value from that moment.
        return service.updatePushKey(AppConstants.userToken, type, key);
    }

    public Observable<Object> reportEvent(String cmd, String eventId, String position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmd, eventId, position}, this, patchRedirect, false, 84, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Each report sends the caller's cmd, eventId and position, followed by a fixed "200"
        // string. It also sends session and device values read at call time: token, channel,
        // brand, model, OS version, openId and userId. Observable<Object> leaves the response
        // untyped.
        return service.reportEvent(cmd, eventId, position, "200", AppConstants.userToken, AppConstants.channel, DeviceUtils.getBrand(), DeviceUtils.getModel(), DeviceUtils.getOsVersion(), AppConstants.openId, AppConstants.userId);
    }
}
