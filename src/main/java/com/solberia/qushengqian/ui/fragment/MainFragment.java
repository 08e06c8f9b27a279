/*
 * Hosts the home screen. It loads the classify list through the presenter and turns it into tabs:
 * the first is backed by HomeRecomFrgment and the rest by HomeCommonFrgment. It also handles the
 * menu, cart, search, new-user and retry buttons. initViews shows a loading state that complete or
 * showError hides. The classifies field, set in showClassify, is shared by the pager, the
 * page-change reporter, the menu dialog and the empty-view check, so these rely on tab positions
 * matching list indexes. The new-user icon is driven by fetchNewUser requests answered through
 * showLoading(boolean).
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.HomeClassifyPresenter;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItemCreator;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItems;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.view.ClassifyView;
import com.solberia.qushengqian.view.widget.ClassifyMenuDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/***
 * 首页
 */

public class MainFragment extends BaseFragment implements ClassifyView {

    @Inject
    HomeClassifyPresenter presenter;

    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.viewpagertab)
    TabLayout viewPagerTab;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.ic_new_user)
    ImageView icNewUser;

    /**
     * Created on the first menu click and reused for every later click.
     */
    private ClassifyMenuDialog menuPopup;
    /**
     * Null until showClassify runs; kept so pager positions can be mapped back to classify
     * entries.
     */
    private List<Classify> classifies;

    /**
     * Created lazily in clickCar from the host activity and reused afterwards.
     */
    private TaobaoManager taobaoManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initListeners() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }


    /**
     * Detaches before unbinding so presenter callbacks stop before the bound view fields are
     * nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        // Loading classifies builds the tab pager in showClassify.
        presenter.attachView(this);
        presenter.loadClassify();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public String getPageName() {
        return "MainFragment";
    }

    @Override
    public void initViews() {
        showLoading();
    }


    /**
     * position indexes the tabs, which follow the order of classifies.
     */
    public void setCurrentPage(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showClassify(List<Classify> classifyList) {
        classifies = classifyList;
        // One page item per classify, in list order, so tab i corresponds to classifies.get(i).
        FragmentPagerItems items = new FragmentPagerItems(getHostActivity());
        for (int i = 0; i < classifyList.size(); i++) {
            Classify classify = classifyList.get(i);
            // Index 0 gets the recommend page with header and banner; every later index uses the
            // common list fragment.
            if (i == 0)
                items.add(FragmentPagerItemCreator.create(classify, classify.getTitle(), HomeRecomFrgment.class));
            else
                items.add(FragmentPagerItemCreator.create(classify, classify.getTitle(), HomeCommonFrgment.class));
        }
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), items);
        viewPager.setAdapter(fragmentPagerItemAdapter);
        // Keeps up to four pages on each side of the current one alive; with five tabs, none are
        // destroyed while switching.
        viewPager.setOffscreenPageLimit(4);
        // Tab titles come from the pager adapter, which received each classify title above.
        viewPagerTab.setupWithViewPager(viewPager);
        StatusBarUtils.adjust(viewPagerTab);

        // setOnPageChangeListener replaces any earlier listener of this kind, so running
        // showClassify again after a retry still leaves a single reporter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EventReporter eventReporter = new EventReporter();
                // Label pairs the chosen gender with the tab title, e.g. gender value, then "_" and
                // the title.
                eventReporter.report(context, "6",
                        AppConstants.gender + "_" + classifies.get(position).getTitle(),
                        AppConstants.gender + "_" + classifies.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void showError() {
        // The empty view covers only the case where no tabs exist yet; a failure after tabs were
        // built leaves them in place.
        if (classifies == null || classifies.size() == 0)
            rl_empty_view.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void complete() {
        hideLoading();
    }

    @OnClick(R.id.ic_new_user)
    public void clickNewUser() {
        AppNavigator.openUrl(context, AppConstants.newcomerUrl);
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        rl_empty_view.setVisibility(View.GONE);
        // Retries the classify request; on success showClassify rebuilds the pager.
        presenter.loadClassify();
    }

    @OnClick(R.id.iv_menu)
    public void clickMenu() {
        // The menu does nothing until classifies exist.
        if (classifies != null && classifies.size() > 0) {
            if (menuPopup == null) {
                menuPopup = new ClassifyMenuDialog(context, this);
            }
            menuPopup.show(iv_menu, classifies);
        }
    }

    @OnClick(R.id.rl_search)
    public void clickSearch() {
        AppNavigator.startActivity(context, SearchActivity.class);
        EventReporter eventReporter = new EventReporter();
        // Search clicks report event "4" with empty labels.
        eventReporter.report(context, "4", "", "");
    }

    @OnClick(R.id.tv_car)
    public void clickCar() {
        // Proceeds only if checkLogin passes. The manager's own login comes first, and the cart
        // opens and event "5" is reported only when that login already exists.
        if (checkLogin()) {
            if (taobaoManager == null) {
                taobaoManager = new TaobaoManager((Activity) context);
            }
            if (!TaobaoManager.isLogin()) {
                taobaoManager.login();
            } else {
                taobaoManager.showMyCarts();
                EventReporter eventReporter = new EventReporter();
                eventReporter.report(context, "5", "", "");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rechecks new-user status when this fragment is shown again and the app login flag is set.
        if (!hidden) {
            if (SharedPrefs.getInstance().getBoolean("is_login", false)) {
                presenter.fetchNewUser(new HashMap<>());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users never see the new-user icon; logged-in users get it from showLoading(boolean).
        if (SharedPrefs.getInstance().getBoolean("is_login", false)) {
            presenter.fetchNewUser(new HashMap<>());
        } else {
            icNewUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean isNewUser) {
        // INVISIBLE keeps the icon's layout space, unlike the GONE that onResume sets for
        // logged-out users.
        if (isNewUser) icNewUser.setVisibility(View.VISIBLE);
        else icNewUser.setVisibility(View.INVISIBLE);
    }
}
