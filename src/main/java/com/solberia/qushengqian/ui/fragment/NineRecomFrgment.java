/*
 * Fragment that lists one category's goods in a two-column grid with pull-to-refresh and load-more
 * paging, plus header views built from coupon data. setupActivityComponent injects the presenter,
 * which is then attached with this fragment as its GoodsPageView. The presenter answers the
 * requests made in onRefresh and onLoadMore by calling showGoods, showGoodsList, complete or
 * showError. The category is read from the fragment arguments in getPageName. page holds the next
 * page to request and is reset by every clearing load.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.GoodsListInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.GoodsPresenter;
import com.solberia.qushengqian.ui.adapter.AboutGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.view.GoodsPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class NineRecomFrgment extends BaseFragment implements AboutGoodsAdapter.OnItemClickListener,
        GoodsPageView,OnLoadMoreListener, OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Inject
    GoodsPresenter presenter;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    /**
     * Every request asks for 20 items per page.
     */
    private int pageSize = 20;
    /**
     * Next page for load-more; showGoods keeps it one past the last page shown.
     */
    private int page = 1;
    AboutGoodsAdapter adapter;
    /**
     * Set only in getPageName, so onRefresh, onLoadMore and onItemClick rely on getPageName having
     * run first.
     */
    private Classify classify ;
    @Override
    public void initData() {
        // presenter stays null until setupActivityComponent has injected it, and attaching is then
        // skipped; initViews makes the same guarded call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1395, new Class[0], void.class).isSupported
                && presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1396, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The arguments must hold a Classify under the key serializable; missing arguments or a
        // missing entry make this line or the next throw.
        classify = (Classify) getArguments().getSerializable("serializable");
        return classify.getTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_list;
    }

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1397, new Class[0], void.class).isSupported
                && presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1398, new Class[0], void.class).isSupported) {
            // Order: superclass teardown, then presenter detach, then ButterKnife unbind, which
            // nulls the three bound fields.
            super.onDestroyView();
            if (presenter != null) {
                presenter.detachView();
            }
            ButterKnife.unbind(this);
        }
    }

    @Override
    public void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1399, new Class[0], void.class).isSupported) {
            smartfreshLayout.setOnRefreshListener(this);
            smartfreshLayout.setOnLoadMoreListener(this);
            // Two goods per row.
            recyclerView.gridLayoutManager(context, 2);
            adapter = new AboutGoodsAdapter(context);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // autoRefresh shows the refresh animation and calls onRefresh, which makes the first
            // load.
            smartfreshLayout.autoRefresh();
        }

    }

    @Override
    public void complete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1400, new Class[0], void.class).isSupported) {
            // Both spinners are stopped because this callback does not say whether a refresh or a
            // load-more was running.
            smartfreshLayout.finishRefresh();
            smartfreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1401, new Class[0], void.class).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1402, new Class[0], void.class).isSupported) {
            super.onResume();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        if (!PatchProxy.proxy(new Object[]{appComponent}, this, changeQuickRedirect, false, 1403, new Class[]{AppComponent.class},
                void.class).isSupported) {
            DaggerActivityComponent.builder()
                    .appComponent(appComponent)
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1404, new Class[0], void.class).isSupported) {
            super.onPause();
        }
    }

    @Override
    public void showGoods(List<GoodsInfo> goodses, boolean isClear) {
        if (!PatchProxy.proxy(new Object[]{goodses, new Byte(isClear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1405,
                new Class[]{List.class, boolean.class}, void.class).isSupported) {
            // A clearing load replaces the list and sets page to 1 just before the increment, so
            // page ends at 2 and the next load-more asks for page 2. An appended page 2 then moves
            // page to 3, and so on.
            if (isClear) {
                adapter.clear();
                adapter.addGoods(goodses);
                page = 1 ;
            } else {
                adapter.addGoods(goodses);
            }
            page = page + 1;
        }
    }

    /**
     * This page shows no category list, so category data from the presenter is accepted and
     * ignored.
     */
    @Override
    public void showClassify(List<Classify> classifies) {

    }

    @Override
    public void showGoodsList(List<GoodsListInfo> goodsListInfo) {
        // Null or empty data leaves the current headers in place. Otherwise every header is
        // rebuilt, one NineHeadView per entry with a non-empty coupon list, in list order. For
        // example, three entries with one of them couponless give two headers.
        if (!PatchProxy.proxy(new Object[]{goodsListInfo}, this, changeQuickRedirect, false, 1406, new Class[]{List.class}, void.class).isSupported
                && goodsListInfo != null && goodsListInfo.size() > 0) {
            recyclerView.removeAllHeaderView();
            for (GoodsListInfo info:goodsListInfo) {
                if (info.getCoupon_list() != null && info.getCoupon_list().size() > 0 ) {
                    NineHeadView headView = new NineHeadView(context);
                    headView.bindData(info);
                    recyclerView.addHeaderView(headView.getHeadView());
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1407, new Class[]{RefreshLayout.class}, void.class).isSupported) {
            // A refresh always asks for page 1 with clearing on and reloads the headers too; page
            // itself is reset only when showGoods receives the result.
            presenter.loadNineGoods(true,1,pageSize,classify.getC_id(),0);
            presenter.loadNineHead();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1408, new Class[]{RefreshLayout.class}, void.class).isSupported) {
            // Load-more asks for the page value that showGoods left one past the last page shown,
            // with clearing off.
            presenter.loadNineGoods(false,page,pageSize,classify.getC_id(),0);
        }
    }

    @Override
    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1409, new Class[0], void.class).isSupported) {
            // The empty view appears only when the list holds no items; a failed load-more over
            // existing items just stops the spinners.
            smartfreshLayout.finishRefresh();
            smartfreshLayout.finishLoadMore();
            if (adapter != null && adapter.getItemCount() == 0) {
                rl_empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView () {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1410, new Class[0], void.class).isSupported) {
            // Hiding the empty view and calling autoRefresh restarts loading from page 1 through
            // onRefresh.
            rl_empty_view.setVisibility(View.GONE);
            smartfreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1411,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            // The source tag joins Nine_ with the category id, so id 7 gives Nine_7. context is
            // cast to Activity, so the fragment must be hosted by an Activity.
            GoodsInfo goodsInfo = adapter.getGoodsInfo(position);
            goodsInfo.setSource("Nine_"+classify.getC_id());
            AppNavigator.openGoods((Activity) context, goodsInfo);
        }
    }
}
