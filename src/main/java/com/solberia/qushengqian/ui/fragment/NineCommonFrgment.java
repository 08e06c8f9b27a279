/*
 * Shows one category's goods in a two-column grid, with pull-to-refresh and load-more handled by
 * SmartRefreshLayout. The category comes from the fragment arguments in getPageName. A refresh
 * asks the presenter for subcategories, which fill the header view, and for page 1 of goods. A
 * load-more asks for the page held in pageIndex. The presenter answers through showGoods,
 * showClassify, complete or showError, which replace or append adapter items and stop the refresh
 * and load-more indicators. If a failure leaves the list empty, an empty view appears, and tapping
 * it starts a new refresh.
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
import com.solberia.qushengqian.ui.adapter.SimpleAboutGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.view.GoodsPageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 九块九的其他tab页
 */
public class NineCommonFrgment extends BaseFragment
        implements SimpleAboutGoodsAdapter.OnItemClickListener, GoodsPageView, OnLoadMoreListener,OnRefreshListener {

    @Inject
    GoodsPresenter presenter;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    SimpleAboutGoodsAdapter adapter;
    /**
     * Assigned only in getPageName, so onRefresh, onLoadMore and onItemClick depend on that method
     * having run first.
     */
    private Classify classify;
    private int pageSize=10;
    /**
     * The page number the next load-more will request; showGoods keeps it one ahead of the last
     * page received.
     */
    private int pageIndex=1;
    NineCommonHeadView headView;

    @Override
    public void initData() {
        // initData and initViews both attach the view, so this works whichever of them runs once
        // injection has filled presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public String getPageName() {
        // Precondition: the arguments must hold a Classify under the key "serializable".
        classify = (Classify) getArguments().getSerializable("serializable");
        return classify.getTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_list;
    }

    @Override
    public void initViews() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){
            presenter.detachView();
        }
        // Goes through the generated ViewBinder's unbind, which nulls the three bound view fields
        // after the presenter is detached.
        ButterKnife.unbind(this);
    }

    @Override
    public void initListeners() {
        smartfreshLayout.setOnRefreshListener(this);
        smartfreshLayout.setOnLoadMoreListener(this);
        recyclerView.gridLayoutManager(context,2);

        adapter = new SimpleAboutGoodsAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //添加header
        headView = new NineCommonHeadView(context);
        // The header sits at position 0 and shows the subcategories that showClassify binds.
        recyclerView.addHeaderView(0,headView.getHeadView());
        // autoRefresh calls the onRefresh listener set above, which starts the first load, so the
        // listeners must be registered before this call.
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void complete() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showGoods(List<GoodsInfo> goods,boolean isRefresh) {
        // Worked example: a refresh sets pageIndex to 1 and then increments it to 2, so the next
        // load-more asks for page 2. Each appended page after that moves it on by one, so page 2
        // leads to 3.
        if (isRefresh) {
            adapter.clear();
            adapter.addGoods(goods);
            pageIndex=1;
        } else {
            adapter.addGoods(goods);
        }
        pageIndex++;
    }

    @Override
    public void showGoodsList(List<GoodsListInfo> goodsListInfoList) {

    }
    @Override
    public void showClassify(List<Classify> classifies) {
        headView.bindClassifies(classifies);
        // Subcategory results also stop both indicators, because either of the two refresh
        // requests may return first.
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadSubcategories(classify.getC_id());
        // A refresh always requests page 1 with the refresh flag set; pageIndex is reset only when
        // the results reach showGoods.
        presenter.loadNinePointNineGoods(true,1,pageSize,classify.getC_id(),0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNinePointNineGoods(false,pageIndex,pageSize,classify.getC_id(),0);

    }

    @Override
    public void showError() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        // The empty view appears only when the adapter holds no items. A failure after earlier
        // successes leaves the existing list in place.
        if (adapter != null && adapter.getItemCount() == 0) {
            rl_empty_view.setVisibility(View.VISIBLE);
        }

    }


    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        // The empty view is hidden before the refresh starts, and showError shows it again if the
        // retry also fails with nothing loaded.
        rl_empty_view.setVisibility(View.GONE);
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsInfo goodsInfo = adapter.getGoodsInfo(position);
        // The source tag is "Nine_" followed by the category id, so category 7 gives "Nine_7".
        goodsInfo.setSource("Nine_"+classify.getC_id());//九块九其他tab 统计
        AppNavigator.openGoods(((Activity) context), goodsInfo);
    }
}
