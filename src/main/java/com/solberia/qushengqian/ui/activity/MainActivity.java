/*
 * Hosts the four home tabs: a bottom navigation bar drives a pager of pre-built fragments. A chain
 * of one-time dialogs (gender choice, login red packet, new-user reward, daily coupon) is gated by
 * flags kept in SharedPrefs. initDatas attaches the presenter, starts startup requests and builds
 * the fragment list and adapter. configViews then binds these to the views and wires them to the
 * tab bar, so initDatas has to run first. Results come back through the NewUserRewardView
 * callback, and string events from EventBus switch tabs or restart the activity; both
 * subscriptions are dropped in onDestroy.
 */
package com.solberia.qushengqian.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bigkoo.alertview.AlertView;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.profit.ResponseNewUserReward;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.MainPresenter;
import com.solberia.qushengqian.services.GeTuiPushService;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.ui.fragment.ClassifyFrgment;
import com.solberia.qushengqian.ui.fragment.MainFragment;
import com.solberia.qushengqian.ui.fragment.NineFragment;
import com.solberia.qushengqian.ui.fragment.UserMainFragment;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.widget.NoScrollViewPager;
import com.solberia.qushengqian.view.NewUserRewardView;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainPresenter>
        implements NewUserRewardView {

    /**
     * Tab pages in bottom-bar order; the adapter hands out these same instances, so index i must
     * match the i-th tab item.
     */
    private List<BaseFragment> fragments;
    private List<String> tabTitles;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Public, with mViewPager package-private, so the ViewBinder in this package can assign them.
     */
    @Bind(R.id.indicator)
    public BottomNavigationBar mIndicator;

    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    /**
     * Index of the tab last picked in the bottom bar; it starts at 0 to match
     * setFirstSelectedPosition(0), and showFirstLoginReward only acts while it is 0.
     */
    private int currentPosition;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies from a component built on the app-wide
        // AppComponent; initDatas calls mPresenter right away, so it must be set by then.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        // Attached before any request below so results can reach this view; detachView in
        // onDestroy pairs with it.
        mPresenter.attachView(this);

        mPresenter.checkAppVersion();
        mPresenter.uploadDeviceLog(new HashMap<String, Object>());

        mPresenter.initPush();

        // Order matters. On a first launch ISFRISTSELECTGENDER is still true, so the red packet
        // call shows nothing and the gender dialog appears and clears the flag; its buttons then
        // call showRedPacketDialog again. On later launches the gender dialog is skipped, and the
        // red packet shows at once if the user isn't logged in.
        showRedPacketDialog();
        showGenderDialog();

        MobclickAgent.openActivityDurationTrack(false);

        // home_tabs needs at least four entries, since configViews reads titles 0 to 3.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.home_tabs));
        fragments = new ArrayList<>();

        fragments.add(new MainFragment());
        fragments.add(new NineFragment());

        fragments.add(new ClassifyFrgment());
        fragments.add(new UserMainFragment());

        // Returns the pre-built fragments instead of creating them on demand, so page count and
        // order follow the fragments list.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so that a login finished on another screen can trigger the
        // reward once the user is back on the first tab.
        showFirstLoginReward();
    }

    @Override
    public void onBackPressed() {
        // Back navigation proceeds only when the presenter returns true; otherwise the press is
        // consumed here.
        if (mPresenter.exitOnDoubleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in configViews and the attachView in initDatas.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();

        //解除绑定，清理信息
        AlibcTradeSDK.destory();
    }

    /**
     * 淘宝登录 授权回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void configViews() {

        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.transparent, true);

        // Because changelTab is a sticky subscriber, registering here delivers the last sticky
        // String event right away, even if it was posted before this activity existed.
        EventBus.getDefault().register(this);
        mViewPager.setAdapter(pagerAdapter);
        // With four fragments, a limit of 3 keeps every page alive once created, so switching tabs
        // doesn't recreate fragment views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setNoScroll(true);
        //底部菜单栏
        mIndicator.setMode(BottomNavigationBar.MODE_FIXED);
        mIndicator.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Item order must match the fragments list: MainFragment, NineFragment, ClassifyFrgment,
        // UserMainFragment. Each item has its selected and normal icon, and all items share the
        // same active and inactive colors.
        mIndicator
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_home_selected, tabTitles.get(0)).setInactiveIconResource(R.drawable.ic_tab_home_normal)
                        .setActiveColorResource(R.color.theme_red).setInActiveColorResource(R.color.color_777))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_99_selected, tabTitles.get(1)).setInactiveIconResource(R.drawable.ic_tab_99_normal)
                        .setActiveColorResource(R.color.theme_red).setInActiveColorResource(R.color.color_777))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_sort_selected, tabTitles.get(2)).setInactiveIconResource(R.drawable.ic_tab_sort_normal)
                        .setActiveColorResource(R.color.theme_red).setInActiveColorResource(R.color.color_777))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_me_selected, tabTitles.get(3)).setInactiveIconResource(R.drawable.ic_tab_me_normal)
                        .setActiveColorResource(R.color.theme_red).setInActiveColorResource(R.color.color_777)).setFirstSelectedPosition(0)
                .initialise();
        mIndicator.setAutoHideEnabled(true);

        mIndicator.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // currentPosition is set first because showFirstLoginReward reads it; selecting
                // tab 0 while logged in can therefore fire the reward request.
                currentPosition = position;
                setCurrentItem(position);
                showFirstLoginReward();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int i) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            int selectedPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs last in view setup; it returns early unless a day has passed since last_login_time
        // and the first-login reward flag has been cleared.
        showCouponDialog();
    }

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void showError() {
        hideDialog();
    }

    @Override
    public void complete() {

    }

    public int getPosition() {
        // Reads the pager itself, which can differ from currentPosition when setCurrentItem is
        // called without going through the tab listener.
        return mViewPager.getCurrentItem();
    }


    /**
     * Receives string events on the main thread and matches them against the AppConstants event
     * names.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changelTab(String msg) {
        if (AppConstants.eventSwitchTabNine.equals(msg)) {
            // Switches to index 1 through the bar rather than the pager.
            mIndicator.selectTab(1);
        } else if (AppConstants.eventGenderChanged.equals(msg)) {
            // Restarts this screen so tabs and fragments are rebuilt after a gender change;
            // onDestroy then unregisters the old instance.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else if (AppConstants.eventLoginSuccess.equals(msg)) {
        }
    }


    private void showFirstLoginReward() {
        boolean isLOgin = SharedPrefs.getInstance().getBooleanOrFalse("is_login");
        boolean isFirst = SharedPrefs.getInstance().getBoolean("ISFRISTLOGIN", true);
        // The reward request fires at most once per stored flag. It needs a logged-in user on tab
        // 0 with ISFRISTLOGIN still at its default true, and the flag is cleared before the
        // request, so repeated resumes or tab switches don't send it again.
        if (isLOgin && currentPosition == 0 && isFirst) {
            SharedPrefs.getInstance().putBoolean("ISFRISTLOGIN", false);
            // The response arrives in getNewUserReward, which shows the amount through
            // showRedPacketGetDialog.
            mPresenter.fetchNewUserReward(new HashMap<String, Object>());

        }
    }


    /**
     * Holds the gender dialog and, after showCouponDialog runs, the coupon dialog; the coupon
     * handlers dismiss through this field.
     */
    private AlertView genderDialog;


    private void showGenderDialog() {
        // The default of true makes the dialog show on the very first call. The flag is written
        // false before showing, so the dialog appears once even if it is dismissed without a
        // choice.
        boolean isFristGender = SharedPrefs.getInstance().getBoolean("ISFRISTSELECTGENDER", true);
        if (isFristGender) {
            SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);

            // Built empty with only a context and the Alert style; all content comes from the
            // inflated dialog_select_sex view.
            genderDialog = new AlertView(null, null, null, null,
                    null, MainActivity.this, AlertView.Style.Alert, null);


            ViewGroup exts = (ViewGroup) LayoutInflater.from(MainActivity.this).inflate(
                    R.layout.dialog_select_sex, null);
            exts.findViewById(R.id.img_select_sex_woman).setOnClickListener(
                    this::onSelectWoman);
            exts.findViewById(R.id.img_select_sex_man).setOnClickListener(
                    this::onSelectMan);
            exts.findViewById(R.id.dialog_select_sex_pass).setOnClickListener(
                    this::onGenderDialogDismiss);
            genderDialog.addExtView(exts);
            genderDialog.show();
        }
    }

    final void onSelectWoman(View view) {
        // Gender code 2 is used here and 1 in onSelectMan. The change event is posted only when
        // the code differs, so picking the current gender doesn't restart the screen. Both this
        // handler and changelTab run on the main thread, so EventBus delivers the event inside
        // post, and finish and the restart happen before the dialog is dismissed.
        if (AppConstants.gender != 2) {
            AppConstants.gender = 2;
            SharedPrefs.getInstance().putInt("usergender", 2);
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
        }
        // The gender code is reported as a string, whether or not it changed.
        new EventReporter().report(context, "2", "", "");
        genderDialog.dismissImmediately();
        MainActivity.this.showRedPacketDialog();
    }

    final void onSelectMan(View view) {
        // Same steps as onSelectWoman, with gender code 1.
        if (AppConstants.gender != 1) {
            AppConstants.gender = 1;
            SharedPrefs.getInstance().putInt("usergender", 1);
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
        }
        new EventReporter().report(context, "1", "", "");
        genderDialog.dismissImmediately();
        MainActivity.this.showRedPacketDialog();
    }

    final void onGenderDialogDismiss(View v) {
        // Skipping leaves AppConstants.gender unchanged but still moves on to the red packet
        // dialog.
        genderDialog.dismissImmediately();
        showRedPacketDialog();
    }

    private AlertView redPacketDialog;

    private void showRedPacketDialog() {
        // Shown only to users who aren't logged in, and only after the gender question has been
        // asked. For example, is_login false and ISFRISTSELECTGENDER false shows it; a first
        // launch with the gender flag still true doesn't.
        if (!SharedPrefs.getInstance().getBooleanOrFalse("is_login") && !SharedPrefs.getInstance()
                .getBoolean("ISFRISTSELECTGENDER", true)) {
            AlertView.Builder builder = new AlertView.Builder();
            redPacketDialog = builder.setContext(MainActivity.this)
                    .setStyle(AlertView.Style.Alert).build();

            ViewGroup exts = (ViewGroup) LayoutInflater.from(MainActivity.this).inflate(
                    R.layout.dialog_red_packet, null);
            exts.findViewById(R.id.dialog_red_packet_open).setOnClickListener(
                    this::onRedPacketOpen);
            exts.findViewById(R.id.dialog_close).setOnClickListener(
                    this::onRedPacketClose);
            redPacketDialog.addExtView(exts);
            // The content container is made transparent so that only the inflated layout's own
            // background shows.
            redPacketDialog.getContentContainer().setBackgroundResource(R.color.transparent);
            redPacketDialog.show();
        }
    }

    final void onRedPacketOpen(View view) {
        // Opening leads straight to the login welcome screen through startActivity with the class.
        redPacketDialog.dismissImmediately();
        startActivity(LoginWecomeActivity.class);
    }

    final void onRedPacketClose(View view) {
        // Closing doesn't dismiss the red packet yet; it asks for confirmation first, and both
        // answers dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("是否放弃领取红包？");
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; positive goes on to
        // login, negative only closes.
        dialog.setButton(-1, "立即领取", this::onConfirmReceiveRedPacket);
        dialog.setButton(-2, "我放弃", this::onDiscardRedPacket);
        dialog.show();
    }

    final void onConfirmReceiveRedPacket(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(LoginWecomeActivity.class);
        redPacketDialog.dismissImmediately();
    }

    final void onDiscardRedPacket(DialogInterface dialog, int which) {
        dialog.dismiss();
        redPacketDialog.dismissImmediately();
    }

    private AlertView redPacketGetDialog;

    private void showRedPacketGetDialog(String value) {
        // Shows the amount exactly as given; getNewUserReward has already turned it into a string.
        AlertView.Builder builder = new AlertView.Builder();
        redPacketGetDialog = builder
                .setContext(MainActivity.this).setStyle(AlertView.Style.Alert).build();
        ViewGroup exts = (ViewGroup) LayoutInflater.from(MainActivity.this).inflate(
                R.layout.dialog_red_packet_get, null);
        ((TextView) exts.findViewById(R.id.dialog_red_packet_money)).setText(value);
        exts.findViewById(R.id.img_red_packet_open_get).setOnClickListener(
                this::onRedPacketGetClick);
        redPacketGetDialog.addExtView(exts);
        redPacketGetDialog.getContentContainer().setBackgroundResource(R.color.transparent);
        redPacketGetDialog.show();
    }

    final void onRedPacketGetClick(View view) {
        redPacketGetDialog.dismiss();
        ToastUtils.show("零钱已放入我的收益中");
        // The coupon check runs 500 ms after the reward dialog is dismissed, on the looper of the
        // main thread where this click handler runs.
        new Handler().postDelayed(
                this::refreshCoupon, 500);
    }

    final void refreshCoupon() {
        showCouponDialog();
    }

    private void showCouponDialog() {
        long between = System.currentTimeMillis() - SharedPrefs.getInstance().getLong("last_login_time");
        // 1*24*60*60*1000 = 86,400,000 ms, which is one day. For example, a stored time three
        // hours ago gives between = 10,800,000, and the method returns without showing anything.
        if (between < 1 * 24 * 60 * 60 * 1000) {
            return;
        } else if (SharedPrefs.getInstance().getBoolean("ISFRISTLOGIN", true)) {
            return;
        }

        // The timestamp is stored before showing, so this check lets the dialog appear at most
        // once a day even if it is left unanswered.
        SharedPrefs.getInstance().putLong("last_login_time", System.currentTimeMillis());
        AlertView.Builder builder = new AlertView.Builder();
        genderDialog = builder
                .setContext(MainActivity.this).setStyle(AlertView.Style.Alert).build();
        ViewGroup exts = (ViewGroup) LayoutInflater.from(MainActivity.this).inflate(
                R.layout.dialog_coupon, null);
        exts.findViewById(R.id.dialog_coupon_get).setOnClickListener(
                this::onCouponGetClick);
        exts.findViewById(R.id.dialog_close).setOnClickListener(
                this::onCouponDialogClose);
        genderDialog.addExtView(exts);
        genderDialog.getContentContainer().setBackgroundResource(R.color.transparent);
        genderDialog.show();
    }

    final void onCouponGetClick(View view) {
        // Opens the newcomer page with gender and sort appended; for gender 1 the suffix is
        // &sex_type="1"&sort="default", quotes included.
        AppNavigator.openUrl(context,
                AppConstants.newcomerUrl + "&sex_type=\"" + AppConstants.gender + "\"&sort=\"default\"");
        genderDialog.dismiss();
    }

    final void onCouponDialogClose(View v) {
        genderDialog.dismiss();
    }

    @Override
    public void getNewUserReward(ResponseNewUserReward result) {
        // The amount is turned into a string by concatenation and shown in the reward dialog.
        showRedPacketGetDialog(result.getAmount() + "");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 809 is handled here: both branches initialise the push manager with
        // GeTuiPushService, whether or not both permissions were granted. Any other code goes to
        // the base class.
        if (requestCode == 809) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // 个推
                PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
            } else {
                PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);

            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
