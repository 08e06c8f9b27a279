/*
 * Settings screen with a title bar only. configViews tints the status bar with a white second
 * color and sets the title text. The back image, wired to a click handler by its ViewBinder,
 * finishes the activity.
 */
package com.solberia.qushengqian.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.StatusBarUtils;

/**
 * 设置界面
 */
public class MySettingActivity extends BaseActivity {

    @Bind(R.id.imgbtn_titlebar_left)
    ImageView imgbtnTitlebarLeft;
    @Bind(R.id.text_titlebar_title)
    TextView textTitlebarTitle;
    @Bind(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mysetting;
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);

        textTitlebarTitle.setText("设置");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @OnClick(R.id.imgbtn_titlebar_left)
    public void clickBack() {
        finish();
    }
}
