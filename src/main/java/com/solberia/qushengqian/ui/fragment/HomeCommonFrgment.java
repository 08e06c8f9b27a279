/*
 * Shows one category's goods as a two-column pull-to-refresh grid, with a category header and a
 * row of sort tabs. The presenter loads the data and calls back through showGoods, showClassify,
 * showError and complete. The fragment itself tracks only the next page number and the selected
 * sort index. That index lives on the header, so the header's tabs and the floating copy above the
 * list stay in step. The arguments must carry a Classify under "serializable", which getPageName
 * reads before any refresh or paging runs. A tab click clears the list and reloads page 1 with the
 * new sort index.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.HomePresenter;
import com.solberia.qushengqian.ui.adapter.AboutGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.view.HomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页底下通用列表页面
 */
public class HomeCommonFrgment extends BaseFragment implements AboutGoodsAdapter.OnItemClickListener, HomeView, OnLoadMoreListener, OnRefreshListener {
    AboutGoodsAdapter adapter;
    /**
     * Holds selectedIndex, from 0 to 4, which is read by both tab rows and passed with every goods
     * request.
     */
    HomeCommonHeader headerView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @Inject
    HomePresenter presenter;
    @Bind(R.id.layout_screen)
    LinearLayout layout_screen;
    @Bind(R.id.tv_screen1)
    TextView tvScreen1;
    @Bind(R.id.tv_screen2)
    TextView tvScreen2;
    @Bind(R.id.tv_screen3)
    TextView tvScreen3;
    @Bind(R.id.tv_screen4)
    TextView tvScreen4;
    @Bind(R.id.rl_screen4)
    RelativeLayout rlScreen4;
    /**
     * Reread from the header view on each scroll event, because the header's height can change as
     * its content loads.
     */
    private int headerHeight = 0;
    /**
     * Pixel height of the floating tab bar, read from resources in initListeners.
     */
    private int screenHeight = 0;
    private int pageSize = 10;
    /**
     * Next page to request in onLoadMore. After each result, showGoods leaves it one past the page
     * just shown.
     */
    private int pageIndex = 1;
    private Classify classify;

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Besides naming the page, this is the only place classify is assigned. onRefresh, onLoadMore
     * and onItemClick therefore depend on it having run, and missing arguments fail here with a
     * NullPointerException.
     */
    @Override
    public String getPageName() {
        classify = (Classify) getArguments().getSerializable("serializable");
        return classify.getTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_list;
    }

    /**
     * Attaches the presenter here as well as in initData, so the view is set whichever of the two
     * hooks runs first. The presenter stays null until setupActivityComponent injects it.
     */
    @Override
    public void initViews() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches the presenter, then clears the bound view fields through the binder's unbind.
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
    public void initListeners() {

        // Subtracted from the header height, so the floating bar appears before the header has
        // scrolled fully out of view.
        screenHeight = context.getResources().getDimensionPixelSize(R.dimen.layout_screen_height);
        smartfreshLayout.setOnRefreshListener(this);
        smartfreshLayout.setOnLoadMoreListener(this);
        recyclerView.gridLayoutManager(context, 2);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is compared only while the header at position 0 is the first visible
                // item. Once it has scrolled past, the bar keeps whatever visibility it last had.
                int firstVisiblePos = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisiblePos == 0) {
                    int totalHeight = recyclerView.computeVerticalScrollOffset();
                    headerHeight = headerView.getView().getHeight();
                    // Example: a 900 px header and a 120 px bar give a limit of 780. From a scroll
                    // offset of 780 px the floating bar shows, and below that it hides.
                    int floatLimit = headerHeight - screenHeight;
                    if (totalHeight >= floatLimit) {
                        // Visibility changes only on a transition, which avoids calling
                        // clearAnimation and setVisibility on every scrolled pixel.
                        if (layout_screen.getVisibility() != View.VISIBLE) {
                            layout_screen.clearAnimation();
                            layout_screen.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (layout_screen.getVisibility() != View.GONE) {
                            layout_screen.clearAnimation();
                            layout_screen.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        adapter = new AboutGoodsAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The header is inserted at index 0 after the adapter is set, which is the position the
        // scroll listener treats as the header.
        headerView = new HomeCommonHeader(context, this);
        recyclerView.addHeaderView(0, headerView.getView());
        // autoRefresh fires onRefresh through the listener set above. The first load therefore
        // needs classify and headerView already in place.
        smartfreshLayout.autoRefresh();
        // Paints both tab rows for the header's starting index.
        headerView.updateSelection(headerView.selectedIndex);
        updateScreenTabs(headerView.selectedIndex);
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

    /**
     * Example: a refresh delivering page 1 clears, appends, then sets pageIndex to 1 and then 2. A
     * following load more asks for page 2, and its non-clearing result bumps pageIndex to 3. An
     * empty list still increments the counter.
     */
    @Override
    public void showGoods(List<GoodsInfo> list, boolean isClear) {
        if (isClear) {
            adapter.clear();
            adapter.addGoods(list);
            pageIndex = 1;

        } else {
            adapter.addGoods(list);
        }
        pageIndex++;
    }

    @Override
    public void showClassify(List<Classify> list) {
        headerView.setClassifies(list);
    }

    @Override
    public void showHomeHead(HomeHeadData data) {


    }


    /**
     * Reloads the header's subcategories and asks for page 1 with isClear true, so showGoods
     * replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.loadSubcategory(classify.getC_id());
        presenter.loadIndexGoods(true, 1, pageSize, classify.getC_id(), headerView.selectedIndex);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadIndexGoods(false, pageIndex, pageSize, classify.getC_id(), headerView.selectedIndex);

    }

    /**
     * Ends both spinners. The empty view appears only when nothing is listed, so a failed load
     * more keeps the existing items on screen.
     */
    @Override
    public void showError() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        if (adapter != null && adapter.getItemCount() == 0) {
            rl_empty_view.setVisibility(View.VISIBLE);
        }
    }

    public void refreshGoods() {
        adapter.clear();
        // This passes false rather than true, so the cached list of the default order is neither
        // shown nor overwritten. Page 1 still reaches showGoods as a clear, which resets
        // pageIndex. The adapter is cleared here by hand.
        presenter.loadIndexGoods(false, 1, pageSize, classify.getC_id(), headerView.selectedIndex);
    }

    /**
     * Hides the empty view and retries through autoRefresh, the same path as pull-to-refresh.
     */
    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        rl_empty_view.setVisibility(View.GONE);
        smartfreshLayout.autoRefresh();
    }

    /**
     * Tapping the already selected tab does nothing. Otherwise the index is stored on the header,
     * both tab rows are repainted and the list is reloaded from page 1. The second and third tabs
     * follow the same steps.
     */
    @OnClick(R.id.tv_screen1)
    public void clickScreen1() {
        if (headerView.selectedIndex == 0 || headerView == null) {
            return;
        }
        headerView.selectedIndex = 0;
        headerView.updateSelection(headerView.selectedIndex);
        updateScreenTabs(headerView.selectedIndex);
        refreshGoods();
    }

    @OnClick(R.id.tv_screen2)
    public void clickScreen2() {
        if (headerView.selectedIndex == 1 || headerView == null) {
            return;
        }
        headerView.selectedIndex = 1;
        headerView.updateSelection(headerView.selectedIndex);
        updateScreenTabs(headerView.selectedIndex);
        refreshGoods();
    }

    @OnClick(R.id.tv_screen3)
    public void clickScreen3() {
        if (headerView.selectedIndex == 2 || headerView == null) {
            return;
        }
        headerView.selectedIndex = 2;
        headerView.updateSelection(headerView.selectedIndex);
        updateScreenTabs(headerView.selectedIndex);
        refreshGoods();
    }

    /**
     * Repeated taps on the fourth tab alternate between indices 3 and 4; from any other tab it
     * starts at 3. Every tap changes the index, so every tap reloads.
     */
    @OnClick(R.id.tv_screen4)
    public void clickScreen4() {
        if (headerView == null) {
            return;
        }
        if (headerView.selectedIndex == 3) {
            headerView.selectedIndex = 4;
        } else {
            headerView.selectedIndex = 3;
        }
        headerView.updateSelection(headerView.selectedIndex);
        updateScreenTabs(headerView.selectedIndex);
        refreshGoods();
    }

    /**
     * Tags the item with its category before opening it; for example, a category id of 12 gives
     * the source "index_12".
     */
    @Override
    public void onItemClick(View view, int position) {
        GoodsInfo info = adapter.getGoodsInfo(position);
        info.setSource("index_" + classify.getC_id());
        AppNavigator.openGoods((Activity) context, info);
    }

    /**
     * Colours the tab for index with theme_red and the other three with text_color_666. Indices 0
     * to 2 give the fourth tab its normal arrow, while 3 and 4 each give it a different arrow
     * image. Any other index leaves the tabs unchanged.
     */
    public void updateScreenTabs(int index) {
        switch (index) {
            case 0:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                Drawable arrowNormal0 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                // setCompoundDrawables draws nothing without bounds, so each arrow is first sized
                // to its minimum width and height.
                arrowNormal0.setBounds(0, 0, arrowNormal0.getMinimumWidth(), arrowNormal0.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, arrowNormal0, null);
                break;
            case 1:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                Drawable arrowNormal1 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                arrowNormal1.setBounds(0, 0, arrowNormal1.getMinimumWidth(), arrowNormal1.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, arrowNormal1, null);
                break;
            case 2:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                Drawable arrowNormal2 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                arrowNormal2.setBounds(0, 0, arrowNormal2.getMinimumWidth(), arrowNormal2.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, arrowNormal2, null);
                break;
            case 3:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));
                Drawable arrowDesc = context.getResources().getDrawable(R.drawable.ic_price_screen_s);
                arrowDesc.setBounds(0, 0, arrowDesc.getMinimumWidth(), arrowDesc.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, arrowDesc, null);
                break;
            case 4:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));
                Drawable arrowAsc = context.getResources().getDrawable(R.drawable.ic_price_screen_x);
                arrowAsc.setBounds(0, 0, arrowAsc.getMinimumWidth(), arrowAsc.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, arrowAsc, null);
                break;
        }

    }

}
