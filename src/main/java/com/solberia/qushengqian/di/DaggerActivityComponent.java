/*
 * Builds the dependency graph that puts presenters into the app's activities and fragments. A
 * Builder takes the required AppComponent, and build() runs the private constructor, which wires
 * one provider chain per screen. Each chain starts from two shared providers that read the Context
 * and the ApiClient from the AppComponent on every request. It passes them to a presenter factory
 * and hands that presenter provider to a members injector. The inject overloads then run the
 * matching injector on a caller's instance and return it. The static builder(), both setup steps,
 * each inject overload and both Builder methods first ask Robust's PatchProxy whether a loaded
 * patch handles the call, and run their own body only when it does not.
 */
package com.solberia.qushengqian.di;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.base.BaseActivityMembersInjector;
import com.solberia.qushengqian.presenter.CategoryPresenter;
import com.solberia.qushengqian.presenter.ClassifyPresenter;
import com.solberia.qushengqian.presenter.HomeClassifyPresenter;
import com.solberia.qushengqian.presenter.ClassifyPresenterFactory;
import com.solberia.qushengqian.presenter.HomeClassifyPresenterFactory;
import com.solberia.qushengqian.presenter.SeckillPresenter;
import com.solberia.qushengqian.presenter.TodayTicketPresenter;
import com.solberia.qushengqian.presenter.GoodsListPresenter;
import com.solberia.qushengqian.presenter.SeckillPresenterFactory;
import com.solberia.qushengqian.presenter.TodayTicketPresenterFactory;
import com.solberia.qushengqian.presenter.GoodsListPresenterFactory;
import com.solberia.qushengqian.presenter.MainPresenterFactory;
import com.solberia.qushengqian.presenter.DataPresenterFactory;
import com.solberia.qushengqian.presenter.WithdrawPresenterFactory;
import com.solberia.qushengqian.presenter.FansPresenter;
import com.solberia.qushengqian.presenter.FansPresenterFactory;
import com.solberia.qushengqian.presenter.GoodsPresenter;
import com.solberia.qushengqian.presenter.GoodsDetailPresenter;
import com.solberia.qushengqian.presenter.GoodsPresenterFactory;
import com.solberia.qushengqian.presenter.GoodsDetailPresenterFactory;
import com.solberia.qushengqian.presenter.HomePresenter;
import com.solberia.qushengqian.presenter.HomePresenterFactory;
import com.solberia.qushengqian.presenter.LoginPresenter;
import com.solberia.qushengqian.presenter.LoginPresenterFactory;
import com.solberia.qushengqian.presenter.MainPresenter;
import com.solberia.qushengqian.presenter.PhoneLoginPresenter;
import com.solberia.qushengqian.presenter.ProfitPresenter;
import com.solberia.qushengqian.presenter.ProfitPresenterFactory;
import com.solberia.qushengqian.presenter.SearchPresenter;
import com.solberia.qushengqian.presenter.SearchPresenterFactory;
import com.solberia.qushengqian.presenter.CategoryPresenterFactory;
import com.solberia.qushengqian.presenter.TaoTokenPresenter;
import com.solberia.qushengqian.presenter.TaoTokenPresenterFactory;
import com.solberia.qushengqian.presenter.UserPresenter;
import com.solberia.qushengqian.presenter.PhoneLoginPresenterFactory;
import com.solberia.qushengqian.presenter.WithdrawPresenter;
import com.solberia.qushengqian.presenter.WithdrawRecordPresenter;
import com.solberia.qushengqian.presenter.WithdrawRecordPresenterFactory;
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
import com.solberia.qushengqian.ui.fragment.ClassifyFrgmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.HomeCommonFrgment;
import com.solberia.qushengqian.ui.fragment.HomeCommonFrgmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.HomeRecomFrgment;
import com.solberia.qushengqian.ui.fragment.HomeRecomFrgmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.MainFragment;
import com.solberia.qushengqian.ui.fragment.MainFragmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.NineCommonFrgmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.NineCommonFrgment;
import com.solberia.qushengqian.ui.fragment.NineFragment;
import com.solberia.qushengqian.ui.fragment.NineFragmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.NineRecomFrgmentMembersInjector;
import com.solberia.qushengqian.ui.fragment.NineRecomFrgment;
import com.solberia.qushengqian.ui.fragment.UserMainFragment;
import com.solberia.qushengqian.ui.fragment.UserMainFragmentMembersInjector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. Instances come only from Builder.build() because the constructor
 * is private, and every field below is assigned once during construction and never reassigned
 * afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    // Robust hot-patch hook: when a patch is loaded, PatchProxy may supply a method's result instead.
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns a new Builder on each call unless a patch supplies one. The caller must set
     * appComponent on it before build(), or build() throws.
     */
    public static Builder builder() {
        // The target argument is null because this method is static; the instance methods below
        // pass this instead. An empty Object[] and Class[] describe a call with no parameters.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 192, new Class[0], Builder.class);
        if (patchProxyResult.isSupported) {
            return (Builder) patchProxyResult.result;
        } else {
            return new Builder();
        }
    }

    /**
     * The activity injectors from here to ticketTodayInjector are each built by
     * MembersInjectors.delegatingTo over a BaseActivity injector. So an activity receives only
     * what BaseActivityMembersInjector sets, which is the presenter for its type argument.
     */
    private MembersInjector<MainActivity> mainActivityInjector;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private MembersInjector<LoginInviteActivity> loginInviteActivityInjector;

    private MembersInjector<SettingActivity> settingActivityInjector;

    private MembersInjector<GoodsShareActivity> goodsShareActivityInjector;

    private MembersInjector<FansActivity> fansActivityInjector;

    private MembersInjector<WithdrawBindingAccountActivity> withdrawBindingActivityInjector;

    private MembersInjector<WithdrawRecordActivity> withdrawRecordInjector;

    private MembersInjector<GoodsDetailActivity> goodsDetailInjector;

    private MembersInjector<SearchActivity> searchInjector;

    private MembersInjector<GoolslListActivity> goodsListInjector;

    private MembersInjector<SeckillActivity> seckillInjector;

    private MembersInjector<TickteTodayActivity> ticketTodayInjector;

    /**
     * The fragment injectors from here to nineCommonFragmentInjector come from each fragment's own
     * generated MembersInjector class rather than from the BaseActivity delegation used for
     * activities.
     */
    private MembersInjector<UserMainFragment> userMainFragmentInjector;

    private MembersInjector<MainFragment> mainFragmentInjector;

    private MembersInjector<NineFragment> nineFragmentInjector;

    private MembersInjector<ClassifyFrgment> classifyFragmentInjector;

    private MembersInjector<HomeRecomFrgment> homeRecomFragmentInjector;

    private MembersInjector<HomeCommonFrgment> homeCommonFragmentInjector;

    private MembersInjector<NineRecomFrgment> nineRecomFragmentInjector;

    private MembersInjector<NineCommonFrgment> nineCommonFragmentInjector;

    /**
     * Backed by an anonymous Factory that asks the AppComponent for its Context on each get().
     * Every presenter factory in this class receives this same provider.
     */
    private Provider<Context> contextProvider;

    /**
     * Backed by an anonymous Factory that asks the AppComponent for its ApiClient on each get().
     * Like contextProvider, it is passed to every presenter factory.
     */
    private Provider<ApiClient> apiServiceProvider;

    private Provider<CategoryPresenter> classifyPresenterProvider;

    /**
     * Shared by two injectors: both nineRecomFragmentInjector and nineCommonFragmentInjector draw
     * GoodsPresenter from this one provider.
     */
    private Provider<GoodsPresenter> nineRecomPresenterProvider;

    /**
     * Shared by two injectors: homeRecomFragmentInjector and homeCommonFragmentInjector both draw
     * HomePresenter from this one provider.
     */
    private Provider<HomePresenter> homeRecomPresenterProvider;

    private Provider<ClassifyPresenter> nineFragmentPresenterProvider;

    private Provider<HomeClassifyPresenter> mainFragmentPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Each BaseActivity injector pairs with the presenter provider declared just before it. It is
     * kept in a field only so that the delegating activity injector can be built on top of it.
     */
    private MembersInjector<BaseActivity<MainPresenter>> mainBaseInjector;

    private Provider<PhoneLoginPresenter> loginPresenterProvider;

    private MembersInjector<BaseActivity<PhoneLoginPresenter>> loginBaseInjector;

    private Provider<LoginPresenter> loginInvitePresenterProvider;

    private MembersInjector<BaseActivity<LoginPresenter>> loginInviteBaseInjector;

    private Provider<UserPresenter> settingPresenterProvider;

    private MembersInjector<BaseActivity<UserPresenter>> settingBaseInjector;

    private Provider<TaoTokenPresenter> goodsSharePresenterProvider;

    private MembersInjector<BaseActivity<TaoTokenPresenter>> goodsShareBaseInjector;

    private Provider<FansPresenter> fansPresenterProvider;

    private MembersInjector<BaseActivity<FansPresenter>> fansBaseInjector;

    private Provider<WithdrawPresenter> withdrawBindingPresenterProvider;

    private MembersInjector<BaseActivity<WithdrawPresenter>> withdrawBindingBaseInjector;

    private Provider<WithdrawRecordPresenter> withdrawRecordPresenterProvider;

    private MembersInjector<BaseActivity<WithdrawRecordPresenter>> withdrawRecordBaseInjector;

    private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

    private MembersInjector<BaseActivity<GoodsDetailPresenter>> goodsDetailBaseInjector;

    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<BaseActivity<SearchPresenter>> searchBaseInjector;

    private Provider<GoodsListPresenter> goodsListPresenterProvider;

    private MembersInjector<BaseActivity<GoodsListPresenter>> goodsListBaseInjector;

    private Provider<SeckillPresenter> seckillPresenterProvider;

    private MembersInjector<BaseActivity<SeckillPresenter>> seckillBaseInjector;

    private Provider<TodayTicketPresenter> ticketTodayPresenterProvider;

    private MembersInjector<BaseActivity<TodayTicketPresenter>> ticketTodayBaseInjector;

    /**
     * Read only when building userMainFragmentInjector. No activity chain uses it.
     */
    private Provider<ProfitPresenter> profitPresenterProvider;

    /**
     * Order matters here. initializeFragments reads contextProvider and apiServiceProvider, which
     * only initialize assigns. Calling it first would hand GoodsPresenterFactory null providers.
     */
    private DaggerActivityComponent(Builder builder) {
        // This check runs only when the JVM has assertions enabled. build() always passes its own
        // Builder, so the argument is non-null on that path.
        assert builder != null;
        initialize(builder);
        initializeFragments(builder);
    }

    /**
     * Assigns every provider and injector except the GoodsPresenter pair, which
     * initializeFragments handles. When the patch proxy reports that it handled the call, this
     * whole body is skipped and the fields stay unset, so a patch standing in for this method has
     * to assign them itself.
     */
    private void initialize(final Builder builder) {
        if (!PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 193, new Class[]{Builder.class}, Void.TYPE).isSupported) {
            // Raw-typed Factory whose get() returns Context. appComponent is copied from the
            // builder when this object is created, so calling Builder.appComponent again after
            // build() does not change what this component reads. Nothing is cached: each get()
            // goes back to AppComponent.getContext().
            this.contextProvider = new Factory() {
                public static ChangeQuickRedirect patchRedirect;
                private final AppComponent appComponent = builder.appComponent;

                @Override
                public Context get() {
                    // Routes through provideContext so that a patch can intercept the lookup at
                    // that method.
                    return provideContext();
                }

                public Context provideContext() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 216, new Class[0], Context.class);
                    if (patchProxyResult.isSupported) {
                        return (Context) patchProxyResult.result;
                    } else {
                        Context context = this.appComponent.getContext();
                        // A null from getContext() fails right here with a NullPointerException,
                        // instead of a null Context reaching a presenter factory and failing
                        // later.
                        if (context == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        } else {
                            return context;
                        }
                    }
                }
            };
            // Same pattern as contextProvider, for the ApiClient. Because Factory is raw, get() is
            // declared to return Object, and the value is consumed through the Provider<ApiClient>
            // field type.
            this.apiServiceProvider = new Factory() {
                public static ChangeQuickRedirect patchRedirect;
                private final AppComponent appComponent = builder.appComponent;

                @Override
                public Object get() {
                    return provideApi();
                }

                public ApiClient provideApi() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 217, new Class[0], ApiClient.class);
                    if (patchProxyResult.isSupported) {
                        return (ApiClient) patchProxyResult.result;
                    } else {
                        ApiClient api = this.appComponent.getApi();
                        // A null from getApi() is turned into an immediate NullPointerException
                        // with the same message as the Context case.
                        if (api == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        } else {
                            return api;
                        }
                    }
                }
            };
            // Every activity chain has three steps. First, a presenter factory over the shared
            // context and API providers. Second, BaseActivityMembersInjector over that presenter
            // provider. Third, a delegating injector typed to the concrete activity. The noOp()
            // first argument is an injector that does nothing, so no extra members are set beyond
            // what the factory or injector itself sets.
            this.mainPresenterProvider = MainPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.mainBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.mainPresenterProvider);
            // delegatingTo reuses the BaseActivity injector for MainActivity. MainActivity
            // therefore gets a MainPresenter and nothing else from this component.
            this.mainActivityInjector = MembersInjectors.delegatingTo(this.mainBaseInjector);
            this.loginPresenterProvider = PhoneLoginPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.loginBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.loginPresenterProvider);
            this.loginActivityInjector = MembersInjectors.delegatingTo(this.loginBaseInjector);
            this.loginInvitePresenterProvider = LoginPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.loginInviteBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.loginInvitePresenterProvider);
            this.loginInviteActivityInjector = MembersInjectors.delegatingTo(this.loginInviteBaseInjector);
            // UserPresenter for the settings screen comes from DataPresenterFactory.
            this.settingPresenterProvider = DataPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.settingBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.settingPresenterProvider);
            this.settingActivityInjector = MembersInjectors.delegatingTo(this.settingBaseInjector);
            // The goods-share chain builds a TaoTokenPresenter from TaoTokenPresenterFactory and
            // feeds it through the same BaseActivity wiring as the other activities.
            this.goodsSharePresenterProvider = TaoTokenPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.goodsShareBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.goodsSharePresenterProvider);
            this.goodsShareActivityInjector = MembersInjectors.delegatingTo(this.goodsShareBaseInjector);
            this.fansPresenterProvider = FansPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.fansBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.fansPresenterProvider);
            this.fansActivityInjector = MembersInjectors.delegatingTo(this.fansBaseInjector);
            // The account-binding activity receives a WithdrawPresenter, while
            // WithdrawRecordActivity below receives a separate WithdrawRecordPresenter from its
            // own factory.
            this.withdrawBindingPresenterProvider = WithdrawPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.withdrawBindingBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.withdrawBindingPresenterProvider);
            this.withdrawBindingActivityInjector = MembersInjectors.delegatingTo(this.withdrawBindingBaseInjector);
            this.withdrawRecordPresenterProvider = WithdrawRecordPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.withdrawRecordBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.withdrawRecordPresenterProvider);
            this.withdrawRecordInjector = MembersInjectors.delegatingTo(this.withdrawRecordBaseInjector);
            this.goodsDetailPresenterProvider = GoodsDetailPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.goodsDetailBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.goodsDetailPresenterProvider);
            this.goodsDetailInjector = MembersInjectors.delegatingTo(this.goodsDetailBaseInjector);
            this.searchPresenterProvider = SearchPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.searchBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.searchPresenterProvider);
            this.searchInjector = MembersInjectors.delegatingTo(this.searchBaseInjector);
            this.goodsListPresenterProvider = GoodsListPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.goodsListBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.goodsListPresenterProvider);
            this.goodsListInjector = MembersInjectors.delegatingTo(this.goodsListBaseInjector);
            this.seckillPresenterProvider = SeckillPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.seckillBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.seckillPresenterProvider);
            this.seckillInjector = MembersInjectors.delegatingTo(this.seckillBaseInjector);
            this.ticketTodayPresenterProvider = TodayTicketPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.ticketTodayBaseInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.ticketTodayPresenterProvider);
            this.ticketTodayInjector = MembersInjectors.delegatingTo(this.ticketTodayBaseInjector);
            // ProfitPresenter feeds only UserMainFragment's injector. Changing this factory
            // affects that fragment and no activity.
            this.profitPresenterProvider = ProfitPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            // Fragment chains skip the delegating step. The generated fragment injector takes the
            // presenter provider directly, with noOp() for members of its supertype.
            this.userMainFragmentInjector = UserMainFragmentMembersInjector.create(MembersInjectors.noOp(), this.profitPresenterProvider);
            // The field names here follow the consuming fragment, not the presenter type.
            // mainFragmentPresenterProvider yields HomeClassifyPresenter,
            // nineFragmentPresenterProvider yields ClassifyPresenter, and
            // classifyPresenterProvider yields CategoryPresenter from CategoryPresenterFactory.
            this.mainFragmentPresenterProvider = HomeClassifyPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.mainFragmentInjector = MainFragmentMembersInjector.create(MembersInjectors.noOp(), this.mainFragmentPresenterProvider);
            this.nineFragmentPresenterProvider = ClassifyPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.nineFragmentInjector = NineFragmentMembersInjector.create(MembersInjectors.noOp(), this.nineFragmentPresenterProvider);
            this.classifyPresenterProvider = CategoryPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.classifyFragmentInjector = ClassifyFrgmentMembersInjector.create(MembersInjectors.noOp(), this.classifyPresenterProvider);
            // One HomePresenter provider serves two fragments. Whether they share a presenter
            // instance depends on what HomePresenterFactory returns from each get(), since this
            // class adds no caching wrapper.
            this.homeRecomPresenterProvider = HomePresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.homeRecomFragmentInjector = HomeRecomFrgmentMembersInjector.create(MembersInjectors.noOp(), this.homeRecomPresenterProvider);
            this.homeCommonFragmentInjector = HomeCommonFrgmentMembersInjector.create(MembersInjectors.noOp(), this.homeRecomPresenterProvider);
        }
    }

    /**
     * Finishes the GoodsPresenter chain for the two remaining fragments. It must run after
     * initialize, because it reuses contextProvider and apiServiceProvider. The same patch-skip
     * rule applies: a handled call leaves these three fields unset.
     */
    private void initializeFragments(Builder builder) {
        if (!PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 194, new Class[]{Builder.class}, Void.TYPE).isSupported) {
            // A single GoodsPresenter provider is created and passed to both the NineRecomFrgment
            // and NineCommonFrgment injectors below.
            this.nineRecomPresenterProvider = GoodsPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, this.apiServiceProvider);
            this.nineRecomFragmentInjector = NineRecomFrgmentMembersInjector.create(MembersInjectors.noOp(), this.nineRecomPresenterProvider);
            this.nineCommonFragmentInjector = NineCommonFrgmentMembersInjector.create(MembersInjectors.noOp(), this.nineRecomPresenterProvider);
        }
    }

    /**
     * Fills the given MainActivity in place and returns that same object so the call can be
     * chained. When a patch handles the call, the patch's result is returned and the injector is
     * not run.
     */
    @Override
    public MainActivity inject(MainActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 195, new Class[]{MainActivity.class}, MainActivity.class);
        if (patchProxyResult.isSupported) {
            return (MainActivity) patchProxyResult.result;
        } else {
            this.mainActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * LoginActivity receives a PhoneLoginPresenter through loginActivityInjector. The return value
     * is the argument itself unless a patch supplies one.
     */
    @Override
    public LoginActivity inject(LoginActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 196, new Class[]{LoginActivity.class}, LoginActivity.class);
        if (patchProxyResult.isSupported) {
            return (LoginActivity) patchProxyResult.result;
        } else {
            this.loginActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * LoginInviteActivity receives a LoginPresenter, built by LoginPresenterFactory, through its
     * BaseActivity injector.
     */
    @Override
    public LoginInviteActivity inject(LoginInviteActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 197, new Class[]{LoginInviteActivity.class}, LoginInviteActivity.class);
        if (patchProxyResult.isSupported) {
            return (LoginInviteActivity) patchProxyResult.result;
        } else {
            this.loginInviteActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * SettingActivity receives a UserPresenter through settingActivityInjector, then gets the same
     * instance back.
     */
    @Override
    public SettingActivity inject(SettingActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 198, new Class[]{SettingActivity.class}, SettingActivity.class);
        if (patchProxyResult.isSupported) {
            return (SettingActivity) patchProxyResult.result;
        } else {
            this.settingActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * GoodsShareActivity receives a TaoTokenPresenter through goodsShareActivityInjector.
     */
    @Override
    public GoodsShareActivity inject(GoodsShareActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 199, new Class[]{GoodsShareActivity.class}, GoodsShareActivity.class);
        if (patchProxyResult.isSupported) {
            return (GoodsShareActivity) patchProxyResult.result;
        } else {
            this.goodsShareActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * FansActivity receives a FansPresenter through fansActivityInjector.
     */
    @Override
    public FansActivity inject(FansActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 200, new Class[]{FansActivity.class}, FansActivity.class);
        if (patchProxyResult.isSupported) {
            return (FansActivity) patchProxyResult.result;
        } else {
            this.fansActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * WithdrawBindingAccountActivity receives a WithdrawPresenter through
     * withdrawBindingActivityInjector.
     */
    @Override
    public WithdrawBindingAccountActivity inject(WithdrawBindingAccountActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 201, new Class[]{WithdrawBindingAccountActivity.class}, WithdrawBindingAccountActivity.class);
        if (patchProxyResult.isSupported) {
            return (WithdrawBindingAccountActivity) patchProxyResult.result;
        } else {
            this.withdrawBindingActivityInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * WithdrawRecordActivity receives a WithdrawRecordPresenter through withdrawRecordInjector.
     */
    @Override
    public WithdrawRecordActivity inject(WithdrawRecordActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 202, new Class[]{WithdrawRecordActivity.class}, WithdrawRecordActivity.class);
        if (patchProxyResult.isSupported) {
            return (WithdrawRecordActivity) patchProxyResult.result;
        } else {
            this.withdrawRecordInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * GoodsDetailActivity receives a GoodsDetailPresenter through goodsDetailInjector.
     */
    @Override
    public GoodsDetailActivity inject(GoodsDetailActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 203, new Class[]{GoodsDetailActivity.class}, GoodsDetailActivity.class);
        if (patchProxyResult.isSupported) {
            return (GoodsDetailActivity) patchProxyResult.result;
        } else {
            this.goodsDetailInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * SearchActivity receives a SearchPresenter through searchInjector.
     */
    @Override
    public SearchActivity inject(SearchActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 204, new Class[]{SearchActivity.class}, SearchActivity.class);
        if (patchProxyResult.isSupported) {
            return (SearchActivity) patchProxyResult.result;
        } else {
            this.searchInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * GoolslListActivity receives a GoodsListPresenter through goodsListInjector.
     */
    @Override
    public GoolslListActivity inject(GoolslListActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 205, new Class[]{GoolslListActivity.class}, GoolslListActivity.class);
        if (patchProxyResult.isSupported) {
            return (GoolslListActivity) patchProxyResult.result;
        } else {
            this.goodsListInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * SeckillActivity receives a SeckillPresenter through seckillInjector.
     */
    @Override
    public SeckillActivity inject(SeckillActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 206, new Class[]{SeckillActivity.class}, SeckillActivity.class);
        if (patchProxyResult.isSupported) {
            return (SeckillActivity) patchProxyResult.result;
        } else {
            this.seckillInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * TickteTodayActivity receives a TodayTicketPresenter through ticketTodayInjector.
     */
    @Override
    public TickteTodayActivity inject(TickteTodayActivity instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 207, new Class[]{TickteTodayActivity.class}, TickteTodayActivity.class);
        if (patchProxyResult.isSupported) {
            return (TickteTodayActivity) patchProxyResult.result;
        } else {
            this.ticketTodayInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * UserMainFragment is filled by its own generated injector with a presenter from
     * profitPresenterProvider, the only consumer of that provider.
     */
    @Override
    public UserMainFragment inject(UserMainFragment instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 208, new Class[]{UserMainFragment.class}, UserMainFragment.class);
        if (patchProxyResult.isSupported) {
            return (UserMainFragment) patchProxyResult.result;
        } else {
            this.userMainFragmentInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * MainFragment is filled from mainFragmentPresenterProvider through
     * MainFragmentMembersInjector.
     */
    @Override
    public MainFragment inject(MainFragment instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 209, new Class[]{MainFragment.class}, MainFragment.class);
        if (patchProxyResult.isSupported) {
            return (MainFragment) patchProxyResult.result;
        } else {
            this.mainFragmentInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * NineFragment is filled from nineFragmentPresenterProvider through
     * NineFragmentMembersInjector.
     */
    @Override
    public NineFragment inject(NineFragment instance) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instance}, this, patchRedirect, false, 210, new Class[]{NineFragment.class}, NineFragment.class);
        if (patchProxyResult.isSupported) {
            return (NineFragment) patchProxyResult.result;
        } else {
            this.nineFragmentInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * ClassifyFrgment is filled from classifyPresenterProvider. The parameter name differs from
     * the other overloads, but the flow is the same: inject in place, then return the argument.
     */
    @Override
    public ClassifyFrgment inject(ClassifyFrgment frgment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{frgment}, this, patchRedirect, false, 211, new Class[]{ClassifyFrgment.class}, ClassifyFrgment.class);
        if (patchProxyResult.isSupported) {
            return (ClassifyFrgment) patchProxyResult.result;
        } else {
            this.classifyFragmentInjector.injectMembers(frgment);
            return frgment;
        }
    }

    /**
     * HomeRecomFrgment draws from homeRecomPresenterProvider, the same provider HomeCommonFrgment
     * uses below.
     */
    @Override
    public HomeRecomFrgment inject(HomeRecomFrgment frgment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{frgment}, this, patchRedirect, false, 212, new Class[]{HomeRecomFrgment.class}, HomeRecomFrgment.class);
        if (patchProxyResult.isSupported) {
            return (HomeRecomFrgment) patchProxyResult.result;
        } else {
            this.homeRecomFragmentInjector.injectMembers(frgment);
            return frgment;
        }
    }

    /**
     * HomeCommonFrgment draws from homeRecomPresenterProvider, so any change to
     * HomePresenterFactory affects this fragment and HomeRecomFrgment together.
     */
    @Override
    public HomeCommonFrgment inject(HomeCommonFrgment frgment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{frgment}, this, patchRedirect, false, 213, new Class[]{HomeCommonFrgment.class}, HomeCommonFrgment.class);
        if (patchProxyResult.isSupported) {
            return (HomeCommonFrgment) patchProxyResult.result;
        } else {
            this.homeCommonFragmentInjector.injectMembers(frgment);
            return frgment;
        }
    }

    /**
     * NineRecomFrgment receives a GoodsPresenter from the provider created in initializeFragments.
     */
    @Override
    public NineRecomFrgment inject(NineRecomFrgment frgment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{frgment}, this, patchRedirect, false, 214, new Class[]{NineRecomFrgment.class}, NineRecomFrgment.class);
        if (patchProxyResult.isSupported) {
            return (NineRecomFrgment) patchProxyResult.result;
        } else {
            this.nineRecomFragmentInjector.injectMembers(frgment);
            return frgment;
        }
    }

    /**
     * NineCommonFrgment shares nineRecomPresenterProvider with NineRecomFrgment, so both depend on
     * GoodsPresenterFactory.
     */
    @Override
    public NineCommonFrgment inject(NineCommonFrgment frgment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{frgment}, this, patchRedirect, false, 215, new Class[]{NineCommonFrgment.class}, NineCommonFrgment.class);
        if (patchProxyResult.isSupported) {
            return (NineCommonFrgment) patchProxyResult.result;
        } else {
            this.nineCommonFragmentInjector.injectMembers(frgment);
            return frgment;
        }
    }

    /**
     * Holds the one required dependency. appComponent may be set more than once, and the last
     * value wins. Each build() call creates a new, independent component over the current value.
     */
    public static final class Builder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Null until appComponent(...) is called, and build() refuses to proceed while it is null.
         */
        private AppComponent appComponent;

        /**
         * Private so that instances come only from DaggerActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * For example, builder().build() throws IllegalStateException, while
         * builder().appComponent(app).build() returns a fully wired component. A patch result,
         * when present, is returned without either check.
         */
        public ActivityComponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 218, new Class[0], ActivityComponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityComponent) patchProxyResult.result;
            } else {
                // The check happens here, before construction, so the providers in initialize
                // never capture a null AppComponent.
                if (this.appComponent == null) {
                    throw new IllegalStateException("appComponent must be set");
                } else {
                    return new DaggerActivityComponent(this);
                }
            }
        }

        /**
         * Rejects null at once with a NullPointerException naming the parameter, and otherwise
         * stores the value and returns this so the calls can be chained before build().
         */
        public Builder appComponent(AppComponent appComponent) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{appComponent}, this, patchRedirect, false, 219, new Class[]{AppComponent.class}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            } else if (appComponent == null) {
                throw new NullPointerException("appComponent");
            } else {
                this.appComponent = appComponent;
                return this;
            }
        }
    }
}
