/*
 * Lets the user choose boy or girl, or close the screen without choosing. BaseActivity hooks
 * supply the layout and the status bar colours. A boy or girl tap stores 1 or 2 in the shared
 * static AppConstants.gender and under the SharedPrefs key "usergender". It posts
 * eventGenderChanged on the default EventBus only when the value changes, then reports an event
 * and finishes. Each handler first defers to PatchProxy.
 */
package com.solberia.qushengqian.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound fields are package-private because GenderSelectActivity$$ViewBinder, in the same
 * package, assigns them directly.
 */
public class GenderSelectActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.slogan)
    TextView slogan;
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    @Bind(R.id.tv_girl)
    TextView tvGirl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_genderselect;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 696, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 696, new Class[0], Void.TYPE);
            return;
        }
        // Sets the status bar colours; configViews has no view-dependent work apart from this.
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray,R.color.white, false);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }



    @OnClick(R.id.tv_close)
    public void clickBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], Void.TYPE);
            return;
        }
        // finish() only requests the close, so the report call after it still runs on this
        // activity.
        finish();
        new EventReporter().report(context,"3","","");
    }


    @OnClick(R.id.tv_boy)
    public void clickBoy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE);
            return;
        }
        // Repeating the current choice skips the save and broadcast, so subscribers hear only real
        // changes. Example: gender already 1, tap boy, no post, but report "1" and finish still
        // happen.
        if (AppConstants.gender != 1) {
            AppConstants.gender = 1;
            // The static value and the persisted value are updated together, so they agree after
            // this call.
            SharedPrefs.getInstance().putInt("usergender" , 1);
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
        }
        new EventReporter().report(context,"1","","");
        finish();
    }

    @OnClick(R.id.tv_girl)
    public void clickGirl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 699, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 699, new Class[0], Void.TYPE);
            return;
        }
        // Same as clickBoy with value 2; if gender was 1, tapping girl stores 2 and posts one
        // change event.
        if (AppConstants.gender != 2){
            AppConstants.gender = 2;
            SharedPrefs.getInstance().putInt("usergender" , 2);
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
        }
        new EventReporter().report(context,"2","","");
        finish();
    }

}
