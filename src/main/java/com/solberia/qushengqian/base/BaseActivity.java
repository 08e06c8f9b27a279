/*
 * Base for the app's screens: onCreate inflates the layout from getLayoutId, binds views with
 * ButterKnife, lets the subclass inject through setupActivityComponent and attaches the presenter.
 * It then calls initDatas, wires the optional title bar and ends with configViews, while onDestroy
 * undoes the binding, the dialog and the presenter link. In between, helpers toggle view
 * visibility, drive one shared LoadingDialog, style an error TextView and send users without a
 * stored login flag to the login screen. Each concrete method first asks Robust's PatchProxy
 * whether a loaded patch handles it, and if so returns the patch's result instead of running its
 * own body.
 */
package com.solberia.qushengqian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.view.loadding.LoadingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseContract.Presenter> extends AppCompatActivity {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class, which uses
     * it to decide whether a patch takes over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected static final String className = BaseActivity.class.getName();
    /**
     * Set only when the subclass's setupActivityComponent injects this activity, which is why
     * onCreate and onDestroy check it for null.
     */
    @Inject
    public T mPresenter;
    protected Context context;
    protected RelativeLayout titleBar;
    protected ImageView leftButton;
    protected TextView titleText;
    protected TextView rightText;
    public int LIMIT = 10;
    public int PAGE = 1;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch supports onCreate, the whole setup below is skipped, including the super
        // call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 108, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and the findById lookups, which search
        // the inflated layout.
        setContentView(getLayoutId());
        context = this;
        ButterKnife.bind(this);
        // Injection has to run before attachView, because mPresenter is only filled by it.
        this.setupActivityComponent(BaseApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initDatas runs before the title bar views are looked up, so leftButton, titleText and
        // rightText are still null inside it.
        initDatas();
        titleBar = ButterKnife.findById(this, R.id.rl_titlebar);
        // Layouts without R.id.rl_titlebar skip this block, so initToolBar is not called and the
        // three title bar fields stay null.
        if (titleBar != null) {
            leftButton = ButterKnife.findById(this, R.id.imgbtn_titlebar_left);
            titleText = ButterKnife.findById(this, R.id.text_titlebar_title);
            rightText = ButterKnife.findById(this, R.id.text_titlebar_right);
            if (leftButton != null) {
                // onBackClick is package-private, so subclasses in other packages cannot override
                // it; the button simply finishes the screen.
                leftButton.setOnClickListener(view -> onBackClick(view));
            }
            initToolBar();
        }
        configViews();
    }

    void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 124, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Umeng's MobclickAgent is told of each resume and pause so it can time the session, and
        // the two calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unbinding clears the bound views, dismissDialog closes and drops the LoadingDialog so it
        // does not outlive the activity, and detachView removes the presenter's link back here.
        ButterKnife.unbind(this);
        dismissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 如果视图已经隐藏 函数返回：false 否则返回：true
     *
     * @param view
     */
    public boolean isVisible(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 114, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        if (view.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 修改控件的可见度
     *
     * @param viewList
     */
    public void gone(View... viewList) {
        if (PatchProxy.proxy(new Object[]{viewList}, this, changeQuickRedirect, false, 112, new Class[]{View[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty arrays and null elements are skipped, so gone(a, null, b) hides a and b
        // without throwing.
        if (viewList != null && viewList.length > 0) {
            for (View v : viewList) {
                if (v != null)
                    v.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 修改控件的可见度
     *
     * @param viewList
     */
    public void visible(View... viewList) {
        if (PatchProxy.proxy(new Object[]{viewList}, this, changeQuickRedirect, false, 113, new Class[]{View[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewList != null && viewList.length > 0) {
            for (View v : viewList) {
                if (v != null)
                    v.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 获取加载中Dialog
     *
     */
    public LoadingDialog getDialog() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 115, new Class[0], LoadingDialog.class);
        if (proxy.isSupported) {
            return (LoadingDialog) proxy.result;
        }
        // Created on first use and then reused; it is cancelable, so the back key can close it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    public void hideDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // hide keeps the instance for the next showDialog, unlike dismissDialog, which discards
        // it; nothing happens if no dialog was built yet.
        if (loadingDialog != null) {
            loadingDialog.hide();

        }
    }


    public void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getDialog builds a new dialog if none exists, for example after dismissDialog.
        getDialog().show();
    }

    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next getDialog create a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 119, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // android.R.id.home is the action bar's up button, and it closes the screen just as the
        // title bar back button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void startActivity(Class<?> clazz) {

        if (PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 120, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }

        // Launches clazz through an explicit Intent that carries no extras.
        startActivity(new Intent(this, clazz));
    }

    public void showErrorTextView(TextView textView, String message) {

        if (PatchProxy.proxy(new Object[]{textView, message}, this, changeQuickRedirect, false, 121, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        textView.setText(message);
        // Shows the message in theme red; dissmissErrorTextView reverses both visibility and
        // colour.
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.theme_red));
    }

    public void dissmissErrorTextView(TextView textView) {

        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 122, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when the
        // error disappears.
        textView.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.text_color_999));
    }

    /**
     * 检测用户是否已经登录
     *
     * @return
     */
    public boolean checkIsLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 123, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A missing or false "is_login" flag counts as logged out, which opens the login screen
        // and returns false; only a stored true returns true without navigating.
        if (!SharedPrefs.getInstance().getBoolean("is_login", false)) {
            startActivity(LoginWecomeActivity.class);
        } else {
            return true;
        }
        return false;
    }

    /*
     * 获取布局id
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化Toolbar
     */
    public abstract void initToolBar();

    /**
     * 初始化页面数据
     */
    public abstract void initDatas();

    /**
     * 设置页面数据以及点击事件
     */
    public abstract void configViews();

    public abstract void setupActivityComponent(AppComponent appComponent);

}
