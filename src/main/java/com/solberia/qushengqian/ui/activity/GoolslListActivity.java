/*
 * Shows a paged two-column grid of goods for one category, with pull-to-refresh, load-more and
 * four sort tabs. The category and scenario come from the launching intent; configViews wires up
 * the refresh layout and adapter, attaches the presenter and starts an automatic refresh. Each
 * refresh or load-more asks the presenter for coupons using scenario, pageNum, pageSize, the
 * category id and sortType. The presenter answers through loadData, showError or complete. Tab
 * clicks change sortType and restart the refresh, while loadData advances pageNum after each
 * delivered page.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.GoodsListPresenter;
import com.solberia.qushengqian.ui.adapter.AboutGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.GoodsListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GoolslListActivity extends BaseActivity<GoodsListPresenter>
        implements AboutGoodsAdapter.OnItemClickListener, GoodsListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Scenario value whose pages hide the sort bar; configViews compares it against the SCENARIO
     * extra.
     */
    public static final String PAGETYPE_NINETOP = "NINETOP";
    @Bind(R.id.imgbtn_titlebar_left)
    ImageView imgbtnTitlebarLeft;
    @Bind(R.id.text_titlebar_title)
    TextView textTitlebarTitle;
    @Bind(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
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
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * Read from the CLASSIFY extra; configViews, every load request and onItemClick dereference
     * it, so the launching intent must carry it.
     */
    private Classify classify;
    /**
     * initDatas replaces this with the SCENARIO extra, which is null when the extra is absent;
     * both the equals call on the constant and string concatenation accept null.
     */
    private String scenario = "";
    private AboutGoodsAdapter adapter;

    // 0..2: screens 1..3; 3 and 4: the two price orders toggled by screen 4
    private int sortType = 0;
    /**
     * Sent unchanged with every request; pageNum holds the next page a load-more will request.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Override
    public void initToolBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodslist;
    }

    @Override
    public void initDatas() {
        // configViews reads both values, so they must be set before it runs.
        classify = (Classify) getIntent().getSerializableExtra("CLASSIFY");
        scenario = (String) getIntent().getSerializableExtra("SCENARIO");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(GoolslListActivity.this, R.color.bg_SystemBar_gray, R.color.white, false);
        // A null or any other scenario keeps the sort bar visible.
        if (PAGETYPE_NINETOP.equals(scenario)) {
            layout_screen.setVisibility(View.GONE);
        }
        textTitlebarTitle.setText(classify.getTitle());
        // Attached before autoRefresh below, because the automatic refresh reaches onRefresh and
        // from there calls mPresenter.loadCoupons.
        mPresenter.attachView(this);

        // Both listeners are set before autoRefresh so that the automatic refresh and later
        // load-mores call back into this activity.
        smartfreshLayout.setOnLoadMoreListener(this);
        smartfreshLayout.setOnRefreshListener(this);

        recyclerView.gridLayoutManager(context, 2);
        adapter = new AboutGoodsAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Paints the tabs for the initial sortType 0: screen 1 is highlighted and the price tab
        // shows its normal icon.
        setSort(sortType);
        smartfreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in configViews.
        mPresenter.detachView();
    }

    @OnClick(R.id.imgbtn_titlebar_left)
    public void clickBack() {
        finish();
    }

    @Override
    public void loadData(List<GoodsInfo> datas, boolean isRefresh) {
        // Example: a refresh replaces the list and resets pageNum to 1, and the increment below
        // makes it 2, so the next load-more asks for page 2; each later load-more appends and
        // advances pageNum by one, even when datas is empty.
        if (isRefresh) {
            adapter.clear();
            adapter.addGoods(datas);
            pageNum = 1;
        } else
            adapter.addGoods(datas);

        pageNum++;
    }

    @Override
    public void showError() {
        // Both finish calls are made because the same error path serves refresh and load-more, and
        // finishing one that is not running is harmless here.
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
        // The empty view appears only when the adapter holds nothing, so a failed load-more on a
        // filled list leaves that list on screen.
        if (adapter != null && adapter.getItemCount() == 0)
            rlEmptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {
        // The view is hidden before refreshing; showError shows it again if this refresh also
        // fails while the list is empty.
        rlEmptyView.setVisibility(View.GONE);
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void complete() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current pageNum, which loadData has already moved past the last delivered
        // page.
        mPresenter.loadCoupons(scenario, pageNum, pageSize, classify.getC_id(), sortType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Page 1 is always requested here, and pageNum is reset with it, so a load-more after a
        // failed refresh asks for page 1 again, which replaces the list.
        pageNum = 1;
        mPresenter.loadCoupons(scenario, 1, pageSize, classify.getC_id(), sortType);
    }

    @OnClick(R.id.tv_screen1)
    public void clickScreen1() {
        // A tap on the already selected tab returns early so no needless reload starts; tabs 2 and
        // 3 do the same.
        if (sortType == 0) return;
        sortType = 0;
        setSort(sortType);
        smartfreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_screen2)
    public void clickScreen2() {
        if (sortType == 1) return;
        sortType = 1;
        setSort(sortType);
        smartfreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_screen3)
    public void clickScreen3() {
        if (sortType == 2) return;
        sortType = 2;
        setSort(sortType);
        smartfreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_screen4)
    public void clickScreen4() {
        // Unlike tabs 1 to 3, this tab always reloads. From any other sort it selects 3, then each
        // tap flips between 3 and 4, for example 0, then 3, 4, 3.
        if (sortType == 3) sortType = 4;
        else sortType = 3;
        setSort(sortType);
        smartfreshLayout.autoRefresh();
    }

    /**
     * Colours the tab for sortType in theme red and the rest grey, and sets the price icon on
     * tvScreen4: the normal icon for 0 to 2, ic_price_screen_s for 3 and ic_price_screen_x for 4;
     * any other value leaves the views unchanged.
     */
    public void setSort(int sortType) {
        switch (sortType) {
            case 0:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                Drawable drawable4 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and stay invisible; every case repeats this step.
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable4, null);
                break;

            case 1:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                drawable4 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable4, null);
                break;

            case 2:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                drawable4 = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable4, null);
                break;
            case 3:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));

                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));

                drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, which loadData rebuilds on each refresh.
        GoodsInfo goodsInfo = adapter.getGoodsInfo(position);
        // Tags the item with where it came from before it is opened: scenario NINETOP and category
        // id 5 give NINETOP_5, and a null scenario gives null_5.
        goodsInfo.setSource(scenario+"_"+classify.getC_id());
        AppNavigator.openGoods((Activity) context, goodsInfo);
    }
}
