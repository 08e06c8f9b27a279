/*
 * Shows the signed-in user's page: name, invite code and circular avatar from the "user_info"
 * object in SharedPrefs, and balance and profit figures that ProfitPresenter delivers through the
 * ProfitView callbacks. The "is_login" flag is read fresh each time: profit is loaded only when it
 * is true. When it is false, the fragment opens the login welcome screen on becoming visible, or
 * moves MainActivity's indicator back to tab 0. onViewClicked routes the bound clicks to
 * activities, web pages, the presenter, or order pages opened through a lazily created
 * TaobaoManager. The presenter is attached during setup and detached in onDestroyView before
 * Butter Knife clears the views.
 */
package com.solberia.qushengqian.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.ProfitPresenter;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.ui.activity.user.FansActivity;
import com.solberia.qushengqian.ui.activity.user.InviteMainActivity;
import com.solberia.qushengqian.ui.activity.user.SettingActivity;
import com.solberia.qushengqian.ui.activity.user.WithdrawActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.ProfitView;

import java.util.HashMap;

import javax.inject.Inject;

public class UserMainFragment extends BaseFragment implements ProfitView {

    /**
     * Filled by the generated binder and set back to null by ButterKnife.unbind in onDestroyView,
     * so they are usable only while the view exists.
     */
    @Bind(R.id.user_main_setting) TextView userMainSetting;
    @Bind(R.id.user_main_withdraw_commit) TextView userMainWithdrawCommit;
    @Bind(R.id.user_main_photo) ImageView userMainPhoto;
    @Bind(R.id.user_main_name) TextView userMainName;
    @Bind(R.id.user_main_code) TextView userMainCode;
    @Bind(R.id.user_main_code_what) TextView userMainCodeWhat;
    @Bind(R.id.user_main_withdraw_amount) TextView userMainWithdrawAmount;
    @Bind(R.id.user_main_profit_today) TextView userMainProfitToday;
    @Bind(R.id.user_main_profit_month) TextView userMainProfitMonth;
    @Bind(R.id.user_main_profit_month_last) TextView userMainProfitMonthLast;
    @Bind(R.id.user_main_banner) ImageView userMainBanner;

    /**
     * Filled by the Dagger component in setupActivityComponent. The methods below that call it
     * without a null check rely on that injection having run first.
     */
    @Inject ProfitPresenter presenter;
    /**
     * Created on first use by an order click or showOrderDialog, then shared by both, so its login
     * and order pages use one instance.
     */
    private TaobaoManager orderHelper;//我的订单操作辅助类
    /**
     * Set only by showUserInfo when the stored "user_info" is non-null. The copy and invite
     * handlers read its code when it is set.
     */
    private ResponseLogin userInfo;

    @Override public int getLayoutId() {
        return R.layout.fragment_user_main;
    }

    @Override public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component from the app-wide component and injects this fragment,
        // which is how presenter gets set.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override public void initViews() {
        // Guards against an injection that has not happened yet. initData attaches again without
        // the guard.
        if (presenter != null) presenter.attachView(this);
    }

    @Override public void initData() {
        presenter.attachView(this);
    }

    @Override public String getPageName() {
        return null;
    }

    @Override public void initListeners() {
        //设置下划线
        userMainCodeWhat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Anti-aliasing keeps the underlined text smooth after the flag change above.
        userMainCodeWhat.getPaint().setAntiAlias(true);
        // Profit is requested only for a logged-in user, with an empty parameter map. The result
        // comes back through showUserProfit.
        if (SharedPrefs.getInstance().getBoolean("is_login", false)) {
            presenter.loadProfit(new HashMap<String, Object>());
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload and the tab reset both run when the fragment is shown again.
        if (!hidden) {
            // A logged-out user who returns to this tab is sent back to tab 0. The cast requires
            // the host to be MainActivity and throws ClassCastException otherwise.
            if (!SharedPrefs.getInstance().getBoolean("is_login", false)) {
                ((MainActivity) getActivity()).mIndicator.selectTab(0);
            } else {
                presenter.loadProfit(new HashMap<String, Object>());
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // getObject may return null when no profile is stored. showUserInfo then returns early,
        // keeping the views and userInfo from the last successful call.
        showUserInfo(SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class));
        // Reloads on every resume, so figures changed on other screens are refreshed when the user
        // comes back.
        if (SharedPrefs.getInstance().getBoolean("is_login", false)) {
            presenter.loadProfit(new HashMap<String, Object>());
        }
        // The tab reset applies only while this fragment is the visible page. A hidden, logged-out
        // fragment is left alone.
        if (getUserVisibleHint() && !SharedPrefs.getInstance().getBoolean("is_login", false)) {
            ((MainActivity) getActivity()).mIndicator.selectTab(0);
        }
    }

    @OnClick({
            R.id.user_main_setting, R.id.user_main_photo, R.id.user_main_code_copy, R.id.user_main_code_what,
            R.id.user_main_withdraw_amount, R.id.user_main_withdraw_commit, R.id.layout_user_main_profit_today,
            R.id.layout_user_main_profit_month, R.id.layout_user_main_profit_month_last, R.id.user_main_banner,
            R.id.layout_user_main_mine_profit, R.id.layout_user_main_mine_fans, R.id.layout_user_main_mine_invite,
            R.id.layout_user_main_mine_strategy, R.id.rl_allorder, R.id.ll_dfkorder, R.id.ll_fhorder,
            R.id.ll_dshorder, R.id.ll_dplorder
    }) public void onViewClicked(View view) {
        // Order ids first open the matching order page, then the remaining ids go to screens or
        // the presenter. Every case ends with break, or with return inside the order cases, so no
        // case falls through.
        switch (view.getId()) {
            //全部订单
            case R.id.rl_allorder:
                // Two logins are needed. The app login (checkLogin) comes first, then
                // TaobaoManager's own login. Without the second, this tap only starts that login
                // and does not open any orders.
                if (checkLogin()) {
                    if (!TaobaoManager.isLogin()) {
                        showOrderDialog();
                        return;
                    }
                    // The cast requires context to be an Activity. The helper is kept for later
                    // taps.
                    if (orderHelper == null) {
                        orderHelper = new TaobaoManager((Activity) context);
                    }
                    // Index 0 is the all-orders page. The status rows below pass 1 to 4 in the
                    // order of their cases.
                    orderHelper.openOrders(0);
                }
                break;
            //待付款订单
            case R.id.ll_dfkorder:
                if (checkLogin()) {
                    if (!TaobaoManager.isLogin()) {
                        showOrderDialog();
                        return;
                    }
                    if (orderHelper == null) {
                        orderHelper = new TaobaoManager((Activity) context);
                    }
                    orderHelper.openOrders(1);
                }
                break;
            //待发货订单
            case R.id.ll_fhorder:
                if (checkLogin()) {
                    if (!TaobaoManager.isLogin()) {
                        showOrderDialog();
                        return;
                    }
                    if (orderHelper == null) {
                        orderHelper = new TaobaoManager((Activity) context);
                    }
                    orderHelper.openOrders(2);
                }
                break;
            //待收货订单
            case R.id.ll_dshorder:
                if (checkLogin()) {
                    if (!TaobaoManager.isLogin()) {
                        showOrderDialog();
                        return;
                    }
                    if (orderHelper == null) {
                        orderHelper = new TaobaoManager((Activity) context);
                    }
                    orderHelper.openOrders(3);
                }
                break;
            //待评论订单
            case R.id.ll_dplorder:
                if (checkLogin()) {
                    if (!TaobaoManager.isLogin()) {
                        showOrderDialog();
                        return;
                    }
                    if (orderHelper == null) {
                        orderHelper = new TaobaoManager((Activity) context);
                    }
                    orderHelper.openOrders(4);
                }
                break;
            //设置
            case R.id.user_main_setting:
                openActivity(SettingActivity.class);
                break;
            //复制邀请码
            case R.id.user_main_code_copy:
                // With no stored profile there is no code to copy.
                if (userInfo == null) {
                    break;
                }
                // The application context is used for the clipboard service, so the copy does not
                // depend on the fragment's activity.
                ClipboardManager cmb = (ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("jsq", userInfo.getCode());
                cmb.setPrimaryClip(cd);
                ToastUtils.show("邀请码复制成功");
                break;
            //邀请码是什么
            case R.id.user_main_code_what:
                // The code is appended as the only query parameter of the invite page URL, when a
                // profile is stored.
                AppNavigator.openUrl(getActivity(), AppConstants.inviteUrl + (userInfo == null ? "" : "?code=" + userInfo.getCode()));
                break;
            //可提现金额
            case R.id.user_main_withdraw_amount:
                // The amount text, the three profit rows and the "mine profit" row all go to
                // presenter.openProfit. Where that leads is up to the presenter.
                presenter.openProfit();
                break;
            //提现
            case R.id.user_main_withdraw_commit:
                // The withdraw button opens its activity directly, without going through the
                // presenter.
                openActivity(WithdrawActivity.class);
                break;
            //今日收益
            case R.id.layout_user_main_profit_today:
                presenter.openProfit();
                break;
            //本月收益
            case R.id.layout_user_main_profit_month:
                presenter.openProfit();
                break;
            //上月收益
            case R.id.layout_user_main_profit_month_last:
                presenter.openProfit();
                break;
            //横幅，进入邀请页
            case R.id.user_main_banner:
                openActivity(InviteMainActivity.class);
                break;
            //我的收益
            case R.id.layout_user_main_mine_profit:
                presenter.openProfit();
                break;
            //我的粉丝
            case R.id.layout_user_main_mine_fans:
                openActivity(FansActivity.class);
                break;
            //邀请好友
            case R.id.layout_user_main_mine_invite:
                openActivity(InviteMainActivity.class);
                break;
            //攻略
            case R.id.layout_user_main_mine_strategy:
                AppNavigator.openUrl(getActivity(), AppConstants.strategyUrl);
                break;
        }
    }

    /**
     * Creates the shared helper if needed and starts its login. The order cases call this when
     * TaobaoManager.isLogin() is false and then return without opening orders.
     */
    public void showOrderDialog() {
        if (orderHelper == null) {
            orderHelper = new TaobaoManager((Activity) context);
        }
        orderHelper.login();
    }

    /**
     * 判断登录状态
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes the visible page while "is_login" is false, so the
        // welcome screen can be opened more than once.
        if (isVisibleToUser && !SharedPrefs.getInstance().getBoolean("is_login", false)) {
            openActivity(LoginWecomeActivity.class);
        }
    }

    /**
     * Keeps the bean for the copy and invite handlers, then fills name, code and photo. A null
     * bean changes nothing.
     */
    private void showUserInfo(ResponseLogin bean) {
        if (bean == null) {
            return;
        }
        this.userInfo = bean;
        userMainName.setText(bean.getNice_name());
        // The code is substituted into the user_main_code resource string.
        userMainCode.setText(String.format(getString(R.string.user_main_code), bean.getCode()));
        // The photo loads as a bitmap that is center-cropped to the view, with the placeholder
        // shown until it arrives.
        Glide.with(context)
                .load(bean.getIcon())
                .asBitmap()
                .placeholder(R.drawable.ic_user_photo)
                .centerCrop()
                .into(new BitmapImageViewTarget(userMainPhoto) {
                    // Overriding setResource swaps the plain bitmap for a RoundedBitmapDrawable
                    // set circular, so the avatar is drawn round.
                    @Override protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        userMainPhoto.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Load errors leave the current texts as they are.
     */
    @Override public void showError() {

    }

    /**
     * Completion needs no UI change here.
     */
    @Override public void complete() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind nulls the view fields, which stops its callbacks
        // from being wired to this view while the views are gone.
        if (presenter != null) presenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * A null response leaves all four texts unchanged. Each value is turned into a string with +
     * "" and substituted by getString into its resource. For example, a balance of 12.5 inserts
     * "12.5". The annotation silences lint's format-argument check on these calls.
     */
    @SuppressLint("StringFormatMatches") @Override public void showUserProfit(ResponseUserProfit responseUserProfit) {
        if (responseUserProfit != null) {
            userMainWithdrawAmount.setText(String.format(getString(R.string.user_main_withdraw_amount, responseUserProfit.getBalance() + "")));
            userMainProfitToday.setText(String.format(getString(R.string.user_main_profit_today, responseUserProfit.getToday_profit_balance() + "")));
            userMainProfitMonth.setText(String.format(getString(R.string.user_main_profit_month, responseUserProfit.getMonth_profit_balance() + "")));
            userMainProfitMonthLast.setText(String.format(getString(R.string.user_main_profit_month_last,
                    responseUserProfit.getLast_month_profit_balance() + "")));
        }
    }
}
