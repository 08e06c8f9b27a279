/*
 * Shows a two-column paged grid of goods loaded by TodayTicketPresenter, and the first three goods
 * of each refresh appear in a header above the grid. Pulling down, or the auto-refresh at startup,
 * asks for page 1, while pulling up asks for pageIndex. The presenter replies through loadData,
 * and complete or showError stop the refresh and load-more spinners. Tapping an item opens it, and
 * tapping the empty view retries.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.TodayTicketPresenter;
import com.solberia.qushengqian.ui.adapter.RelatedGoodsAdapter;
import com.solberia.qushengqian.ui.fragment.TodayTicketHeader;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.GoodsListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 今日爆券列表界面
 */
public class TickteTodayActivity extends BaseActivity<TodayTicketPresenter> implements RelatedGoodsAdapter.OnItemClickListener, GoodsListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Number of items requested per page, sent with both page-1 refreshes and later loads.
     */
    private int pageSize = 20; // 页面大小

    /**
     * The next page to request on load more; loadData resets it to 1 on a refresh and then
     * increments it, so after a refresh it is 2.
     */
    private int pageIndex = 1; // 当前页数

    private RelatedGoodsAdapter goodsAdapter;
    //头部
    private TodayTicketHeader header;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @Bind(R.id.imgbtn_titlebar_left)
    ImageView imgbtnTitlebarLeft;
    @Bind(R.id.text_titlebar_title)
    TextView textTitlebarTitle;
    @Bind(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @Bind(R.id.layout_screen)
    LinearLayout layoutScreen;
    @Bind(R.id.rl_goods)
    RelativeLayout rlGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodslist;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        // The view is attached before the auto-refresh further down, whose onRefresh call asks the
        // presenter for data.
        mPresenter.attachView(this);
        textTitlebarTitle.setText("每日神券");
        layoutScreen.setVisibility(View.GONE);
        smartfreshLayout.setOnLoadMoreListener(this);
        smartfreshLayout.setOnRefreshListener(this);
        recyclerView.gridLayoutManager(context, 2);
        goodsAdapter = new RelatedGoodsAdapter(context);
        goodsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(goodsAdapter);

        header = new TodayTicketHeader(context);
        // The header is created and added before the first refresh, so that loadData can fill it
        // with the first three goods.
        recyclerView.addHeaderView(header.getRootView());
        //刷新数据
        smartfreshLayout.autoRefresh();
        rlGoods.setBackgroundColor(Color.parseColor("#0C0B09"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.imgbtn_titlebar_left)
    public void clickBack() {
        finish();
    }

    @Override
    public void loadData(List<GoodsInfo> goods, boolean isRefresh) {
        if (isRefresh) {
            // For example, a refresh that returns 20 goods puts items 0–2 in the header and items
            // 3–19 in the grid. With fewer than 3 goods nothing is bound, and the grid keeps its
            // old items.
            if (header != null && goods.size() >= 3){
                header.bindGoods(goods.subList(0,3));
                goodsAdapter.clear();
                goodsAdapter.addGoods(goods.subList(3, goods.size()));
            }
            // After a refresh page 1 is loaded, so pageIndex ends at 2 once the increment below
            // runs, and each load more then moves it on by one.
            pageIndex = 1;
        } else {
            goodsAdapter.addGoods(goods);
        }
        pageIndex++;
    }

    @Override
    public void showError() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        // The empty view appears only when nothing is listed, so a failed load more on a filled
        // list leaves the items visible.
        if (goodsAdapter != null && goodsAdapter.getItemCount() == 0) {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        // The empty view is hidden before the retry, and showError shows it again if the retry
        // fails while the list is still empty.
        rlEmptyView.setVisibility(View.GONE);
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void complete() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadCoupons(pageIndex, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always requests page 1 whatever pageIndex holds, and loadData resets the
        // counter when the result arrives.
        mPresenter.loadCoupons(1, pageSize);
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsInfo info = goodsAdapter.getItem(position);
        // Marks where the item was opened from before it is handed to AppNavigator.
        info.setSource("TickteToday");
        AppNavigator.openGoods((Activity) context, info);
    }
}
