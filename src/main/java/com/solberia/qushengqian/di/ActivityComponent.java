/*
 * Dagger component that takes its bindings from AppComponent and injects them into the listed
 * activities and fragments. Each inject method fills the argument's @Inject fields and methods and
 * returns the same object, so a screen calls it before reading those members.
 */
package com.solberia.qushengqian.di;

import com.solberia.qushengqian.ui.activity.GoodsDetailActivity;
import com.solberia.qushengqian.ui.activity.GoolslListActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.solberia.qushengqian.ui.activity.SeckillActivity;
import com.solberia.qushengqian.ui.activity.TickteTodayActivity;
import com.solberia.qushengqian.ui.activity.goods.GoodsShareActivity;
import com.solberia.qushengqian.ui.activity.login.LoginActivity;
import com.solberia.qushengqian.ui.activity.login.LoginInviteActivity;
import com.solberia.qushengqian.ui.activity.user.FansActivity;
import com.solberia.qushengqian.ui.activity.user.SettingActivity;
import com.solberia.qushengqian.ui.activity.user.WithdrawBindingAccountActivity;
import com.solberia.qushengqian.ui.activity.user.WithdrawRecordActivity;
import com.solberia.qushengqian.ui.fragment.ClassifyFrgment;
import com.solberia.qushengqian.ui.fragment.HomeCommonFrgment;
import com.solberia.qushengqian.ui.fragment.HomeRecomFrgment;
import com.solberia.qushengqian.ui.fragment.MainFragment;
import com.solberia.qushengqian.ui.fragment.NineCommonFrgment;
import com.solberia.qushengqian.ui.fragment.NineFragment;
import com.solberia.qushengqian.ui.fragment.NineRecomFrgment;
import com.solberia.qushengqian.ui.fragment.UserMainFragment;

import dagger.Component;

/**
 * Because AppComponent is a dependency and not a module, only objects that AppComponent exposes
 * through its provision methods can be injected; building this component requires an AppComponent
 * instance.
 */
@Component(dependencies = {AppComponent.class})
public interface ActivityComponent {

    // Dagger chooses the inject method by the argument's declared type, so each screen needs its
    // own method; a subclass passed here receives only the members of the declared class.
    GoodsDetailActivity inject(GoodsDetailActivity activity);
    GoolslListActivity inject(GoolslListActivity activity);
    MainActivity inject(MainActivity activity);
    SearchActivity inject(SearchActivity activity);
    SeckillActivity inject(SeckillActivity activity);
    TickteTodayActivity inject(TickteTodayActivity activity);

    GoodsShareActivity inject(GoodsShareActivity activity);
    LoginActivity inject(LoginActivity activity);
    LoginInviteActivity inject(LoginInviteActivity activity);
    FansActivity inject(FansActivity activity);
    SettingActivity inject(SettingActivity activity);
    WithdrawBindingAccountActivity inject(WithdrawBindingAccountActivity activity);
    WithdrawRecordActivity inject(WithdrawRecordActivity activity);

    // Fragments use the same component as the activities, so they share its bindings.
    ClassifyFrgment inject(ClassifyFrgment frgment);
    HomeCommonFrgment inject(HomeCommonFrgment frgment);
    HomeRecomFrgment inject(HomeRecomFrgment frgment);
    MainFragment inject(MainFragment frgment);
    NineCommonFrgment inject(NineCommonFrgment frgment);
    NineFragment inject(NineFragment frgment);
    NineRecomFrgment inject(NineRecomFrgment frgment);
    UserMainFragment inject(UserMainFragment frgment);

}
