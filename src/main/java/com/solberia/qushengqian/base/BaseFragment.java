/*
 * Base for the app's fragments: onCreateView inflates getLayoutId without attaching it, and
 * onViewCreated binds views, lets the subclass inject through setupActivityComponent, then runs
 * initViews, initData and initListeners in that order. The host activity is stored from onAttach
 * until onDetach and is also refreshed in onCreateView. Umeng page timing uses the name that
 * getPageName returns in onCreate. A lazily built, non-cancelable LoadingDialog, an activity
 * launcher and a login check complete the class, and as in BaseActivity each concrete method first
 * lets a Robust PatchProxy patch take over.
 */
package com.solberia.qushengqian.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.view.loadding.LoadingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach, refreshed from getHostActivity in onCreateView and cleared in onDetach, so
     * it is null outside that span.
     */
    protected FragmentActivity activity;
    protected View rootView;
    protected Context context;
    protected LayoutInflater layoutInflater;
    private String pageName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 130, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // getHostActivity goes through its own patch check, so a patch can change which activity
        // both activity and context refer to.
        activity = getHostActivity();
        context = activity;
        this.layoutInflater = inflater;
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 131, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getPageName is called once here, before any view exists, and the cached value feeds both
        // onPageStart and onPageEnd, so the two always report the same name.
        pageName = getPageName();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 134, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views are bound against the view passed in, which is the rootView from onCreateView,
        // before injection and the init hooks run.
        ButterKnife.bind(this, view);
        this.setupActivityComponent(BaseApplication.getsInstance().getAppComponent());
        // The order is fixed: views first, then data, then listeners.
        initViews();
        initData();
        initListeners();
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 135, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; any other Activity type throws
        // ClassCastException here.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        activity = null;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding happens here rather than in onDestroy because the view hierarchy goes away
        // now, while the fragment itself may later get a new view.
        ButterKnife.unbind(this);
    }

    public FragmentActivity getHostActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 138, new Class[0], FragmentActivity.class);
        return proxy.isSupported ? (FragmentActivity) proxy.result : super.getActivity();
    }

    public abstract String getPageName();

    public Context getAppContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 139, new Class[0], Context.class);
        // Uses the cached activity first, then getActivity(), and returns null when neither is
        // set, for example after onDetach.
        return proxy.isSupported ? (Context) proxy.result : activity == null ?
                (getActivity() == null ? null : getActivity().getApplicationContext()) : activity.getApplicationContext();
    }


    /**
     * 加载中dialog
     */
    private LoadingDialog loadingDialog;

    /**
     * 获取加载中Dialog
     *
     * @return
     */
    public LoadingDialog getLoadingDialog() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 140, new Class[0], LoadingDialog.class);
        if (proxy.isSupported) {
            return (LoadingDialog) proxy.result;
        }
        // Built from getActivity() on first use and, unlike BaseActivity's dialog, not cancelable,
        // so the back key does not close it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getActivity());
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    /**
     * 显示
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getLoadingDialog().show();
    }

    /**
     * 隐藏
     */
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null) {
            // Dismissed and dropped, so the next showLoading builds a new dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 打开activity
     *
     * @param clazz
     */
    public void openActivity(Class<?> clazz) {
        if (PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 147, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // getActivity() serves as the launching context, and clazz receives no extras.
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 检测用户是否已经登录
     *
     * @return
     */
    public boolean checkLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A missing or false "is_login" flag opens the login screen and returns false; only a
        // stored true returns true.
        if (!SharedPrefs.getInstance().getBoolean("is_login", false)) {
            openActivity(LoginWecomeActivity.class);
        } else {
            return true;
        }
        return false;
    }
}
