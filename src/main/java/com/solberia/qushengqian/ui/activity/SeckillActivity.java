/*
 * Shows the flash-sale screen: session tabs across the top and a paged goods list in a
 * pull-to-refresh layout below. A refresh asks the presenter for the tabs. loadTab rebuilds them,
 * picks the session flagged current and requests page 1 of its goods. loadData replaces or appends
 * results and advances pageNumber, which load-more uses for its next request. complete and
 * showError stop the refresh animations, and showError reveals a tappable empty view that retries.
 * currentTabIndex, pageNumber and seckillList are the shared state these callbacks read and write.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.SeckillInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.SeckillPresenter;
import com.solberia.qushengqian.ui.adapter.SeckillAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.SeckillView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 限时秒杀
 */
public class SeckillActivity extends BaseActivity<SeckillPresenter> implements SeckillAdapter.OnItemClickListener, SeckillView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Robust redirect. Every method below first offers its call to a loaded patch and returns
     * early if the patch handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bind(R.id.imgbtn_titlebar_left)
    ImageView imgbtnTitlebarLeft;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @Bind(R.id.rl_goods)
    RelativeLayout rlGoods;
    private SeckillAdapter adapter;
    /**
     * Index into seckillList of the session whose goods are shown. loadTab keeps it across
     * reloads.
     */
    private int currentTabIndex = 0;
    private int pageSize = 20;
    /**
     * Page to request on the next load-more. After a refresh it is 2, because loadData resets it
     * to 1 and then increments it.
     */
    private int pageNumber = 1;
    /**
     * Last non-empty tab list received by loadTab. It is null until the first one arrives.
     */
    private List<SeckillInfo> seckillList;

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        if (PatchProxy.proxy(new Object[]{appComponent}, this, changeQuickRedirect, false, 910, new Class[]{AppComponent.class}, void.class).isSupported) {
            return;
        }
        // Builds an ActivityComponent on top of the app component and injects this activity's
        // dependencies.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBar(SeckillActivity.this, R.color.bg_SystemBar_gray, R.color.transparent, true);
        // The view is attached before autoRefresh, so the presenter's results can reach this
        // activity.
        mPresenter.attachView(this);
        smartfreshLayout.setOnLoadMoreListener(this);
        smartfreshLayout.setOnRefreshListener(this);
        recyclerView.verticalLayoutManager(context);
        adapter = new SeckillAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, which loads the tabs, so the first goods arrive through
        // loadTab.
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 912, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaching stops the presenter from calling back into the destroyed screen.
        mPresenter.detachView();
    }

    @OnClick(R.id.imgbtn_titlebar_left)
    public void clickBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void loadData(List<GoodsInfo> goodsList, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{goodsList, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 914, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (refresh) {
            pageNumber = 1;
            adapter.clear();
            adapter.addGoods(goodsList);
        } else {
            adapter.addGoods(goodsList);
        }
        pageNumber++;
    }

    /**
     * 加载限时秒杀Tab
     */
    @Override
    public void loadTab(List<SeckillInfo> seckillTabs) {
        if (PatchProxy.proxy(new Object[]{seckillTabs}, this, changeQuickRedirect, false, 915, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null or empty list leaves the existing tabs, seckillList and goods untouched.
        if (seckillTabs == null || seckillTabs.size() == 0) {
            return;
        }
        tabLayout.removeAllTabs();
        this.seckillList = seckillTabs;
        for (int i = 0; i < this.seckillList.size(); i++) {
            // Copied into a final local so that each tab's listener keeps its own index.
            final int position = i;
            SeckillInfo seckillInfo = this.seckillList.get(i);
            View root = View.inflate(context, R.layout.item_tab_seckill, null);
            ((TextView) root.findViewById(R.id.tv_title)).setText(seckillInfo.getTitle());
            ((TextView) root.findViewById(R.id.tv_tips)).setText(seckillInfo.getSubtitle());
            // Tapping a custom tab selects it and reloads goods only if the index differs from the
            // current one.
            root.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 926, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    tabLayout.getTabAt(position).select();
                    getRefreshSeckillist(position);
                }
            });
            // If several sessions are flagged current, the last one wins. If none is, the previous
            // index is kept while it is still in range.
            if (seckillInfo.getIs_current() == 1) {
                currentTabIndex = i;
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(root));
        }
        // A kept index past the new tabs falls back to the first one.
        if (currentTabIndex >= this.seckillList.size()) {
            currentTabIndex = 0;
        }
        // The selection runs 50 ms later and reads currentTabIndex at that moment, so a tab tapped
        // in between decides which tab ends up selected.
        tabLayout.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 927, new Class[0], void.class).isSupported) {
                    return;
                }
                tabLayout.getTabAt(currentTabIndex).select();
            }
        }, 50);
        // Requests page 1 for the chosen session. pageNumber itself changes only when loadData
        // receives the result.
        mPresenter.loadCoupons(1, pageSize, this.seckillList.get(this.currentTabIndex).getSeckill_id());
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 916, new Class[0], void.class).isSupported) {
            return;
        }
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        if (adapter != null && adapter.getItemCount() == 0) {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 917, new Class[0], void.class).isSupported) {
            return;
        }
        rlEmptyView.setVisibility(View.GONE);
        if (seckillList == null || seckillList.size() == 0) {
            smartfreshLayout.autoRefresh();
        } else if (seckillList.size() > currentTabIndex) {
            mPresenter.loadCoupons(1, pageSize, seckillList.get(currentTabIndex).getSeckill_id());
        }
    }

    @Override
    public void complete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 918, new Class[0], void.class).isSupported) {
            return;
        }
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 919, new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Before any tabs have loaded no request is made. After that it asks for pageNumber of the
        // current session.
        if (seckillList != null && seckillList.size() > currentTabIndex) {
            mPresenter.loadCoupons(pageNumber, pageSize, seckillList.get(currentTabIndex).getSeckill_id());
        }
    }

    /**
     * 获取限时秒杀商品列表
     */
    public void getRefreshSeckillist(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 920, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (currentTabIndex != index) {
            currentTabIndex = index;
            adapter.clear();
            mPresenter.loadCoupons(1, pageSize, seckillList.get(currentTabIndex).getSeckill_id());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 921, new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Reloads only the tabs. The goods follow through loadTab.
        mPresenter.loadSeckillTabs();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 922, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only an item whose buy_type is 1 opens. A null item or any other buy type shows a toast
        // saying the sale has not started yet.
        GoodsInfo goodsInfo = adapter.getItem(position);
        if (goodsInfo == null || goodsInfo.getBuy_type() != 1) {
            ToastUtils.show("还没开场，到点儿再来吧～");
            return;
        }
        // Marks the item's source as "Seckill" before the goods page opens.
        goodsInfo.setSource("Seckill");
        AppNavigator.openGoods((Activity) context, goodsInfo);
    }

}
