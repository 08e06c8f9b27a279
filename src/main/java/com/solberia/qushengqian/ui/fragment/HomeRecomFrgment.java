/*
 * Shows one classify tab as a paged goods list with pull-to-refresh, a header view and a banner
 * row. initListeners wires the refresh layout, adapter and header, then calls autoRefresh; its
 * onRefresh asks the presenter for header data and page 1. The presenter answers through
 * showHomeHead, showGoods, complete and showError. showGoods and onLoadMore share pageIndex to
 * walk through pages, and showHomeHead fills extendInfo, which the banner row needs before a click
 * can open anything. classify is assigned only in getPageName, so onRefresh, onLoadMore and
 * onItemClick depend on it having run first.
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
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.HomePresenter;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.adapter.GoodsListAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.view.HomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页推荐
 */

public class HomeRecomFrgment extends BaseFragment implements GoodsListAdapter.OnItemClickListener, HomeView, OnLoadMoreListener, OnRefreshListener {

    @Inject
    HomePresenter presenter;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;

    GoodsListAdapter adapter;

    HomeHeadView headerHolder;

    private Classify classify;
    /**
     * Items requested per page, sent unchanged on both refresh and load-more.
     */
    private int pageSize = 20;
    /**
     * Next page to request on load-more; a fresh first page sets it to 1 and then the increment in
     * showGoods leaves it at 2.
     */
    private int pageIndex = 1;
    /**
     * First timeline entry from the latest header data; it stays null until showHomeHead finds
     * one, and a later response with no timeline leaves the earlier value in place.
     */
    ExtendInfo extendInfo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_list;
    }

    /**
     * initViews and initData both attach the presenter; the null check covers the case where
     * setupActivityComponent did not set it.
     */
    @Override
    public void initViews() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }


    /**
     * Detaches the presenter before unbinding, because unbinding nulls the view fields that
     * callbacks such as complete and showError use.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public String getPageName() {
        // Reads the Classify stored under the "serializable" argument key; the fragment must be
        // created with that argument or this call fails.
        classify = (Classify) getArguments().getSerializable("serializable");
        return classify.getTitle();
    }

    @Override
    public void initListeners() {
        smartfreshLayout.setOnRefreshListener(this);
        smartfreshLayout.setOnLoadMoreListener(this);

        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));
        recyclerView.verticalLayoutManager(context);

        adapter = new GoodsListAdapter(context);
        adapter.setOnItemClickListener(HomeRecomFrgment.this);
        recyclerView.setAdapter(adapter);

        // The header casts context to MainActivity, so this fragment must be hosted by that
        // activity.
        headerHolder = new HomeHeadView((MainActivity) context);
        recyclerView.addHeaderView(0, headerHolder.getHeadView());
        // autoRefresh starts the first load by invoking onRefresh, so no separate initial request
        // is made here.
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void complete() {
        // Both are finished because complete does not know whether the request was a refresh or a
        // load-more.
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void showGoods(List<GoodsInfo> list, boolean start) {
        if (start) {
            // placeholder item at position 2, shown as the extend banner
            if (list != null && list.size() > 2) {
                GoodsInfo goodsInfo = new GoodsInfo();
                goodsInfo.setViewType(1);
                list.add(2, goodsInfo);
            }
            // Clearing before adding makes a refresh replace the old rows instead of stacking the
            // new page on top of them.
            adapter.clear();
            adapter.addGoods(list);
            pageIndex = 1;
        } else {
            adapter.addGoods(list);
        }
        // Runs on both branches: after page 1 loads pageIndex is 2, and each load-more then raises
        // it by one, for example from 2 to 3.
        pageIndex++;
    }

    @Override
    public void showClassify(List<Classify> classifies) {

    }

    @Override
    public void showHomeHead(HomeHeadData data) {
        // The header is bound before the timeline checks, so it gets the data even when no
        // timeline is present.
        if (headerHolder != null) headerHolder.bindData(data);
        if (data.getData() != null && data.getData().getTimeline() != null && data.getData().getTimeline().size() > 0)
            extendInfo = data.getData().getTimeline().get(0);

        // The adapter receives banner data only when some exists, so it keeps any earlier value.
        if (adapter != null && extendInfo != null) adapter.setExtendInfo(extendInfo);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.loadHomeHead();
        // Always asks for page 1 directly; pageIndex is reset only in showGoods, once the response
        // arrives.
        presenter.loadGoods(true, 1, pageSize, classify.getC_id(), 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests the page held in pageIndex, which showGoods advanced after the previous page
        // arrived.
        presenter.loadGoods(false, pageIndex, pageSize, classify.getC_id(), 0);
    }

    @Override
    public void showError() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        // The empty view appears only if nothing has loaded yet; a failed load-more over existing
        // rows keeps the list.
        if (adapter != null && adapter.getItemCount() == 0)
            rl_empty_view.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        rl_empty_view.setVisibility(View.GONE);
        // Retries through onRefresh, which reloads both the header and the first page.
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position){
        GoodsInfo goodsInfo=adapter.getGoodsInfo(position);
        // The banner row opens the extend info only if extendInfo arrived; without it the row
        // opens nothing.
        if(goodsInfo.getViewType()==1&&extendInfo!=null) {
            AppNavigator.openExtendInfo((Activity) context,extendInfo);
            EventReporter eventReporter=new EventReporter();
            eventReporter.report(context, "11", extendInfo, extendInfo.getTitle());
        }else if (goodsInfo.getViewType() != 1) {
            goodsInfo.setSource("index_" + classify.getC_id());
            AppNavigator.openGoods((Activity) context,goodsInfo);
        }
    }

}
