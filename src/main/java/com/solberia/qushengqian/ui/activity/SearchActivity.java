/*
 * Runs a search screen: a keyword box with hot-key and history tag clouds, and a two-column goods
 * grid with four sort tabs, pull-to-refresh and load-more. configViews wires the list, listeners
 * and sort highlight, attaches this view to mPresenter, and asks it for hot keys and history,
 * which come back through setHotkey and setHistory. A search stores keyword, swaps llContent for
 * rlGoods, saves history, then triggers a refresh whose onRefresh loads page 1. Results arrive in
 * loadData, and complete or showError end the refresh animation. keyword and sort are read by
 * every loadCoupons call, so they must be set before a load is requested.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.solberia.qushengqian.bean.HotKey;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.SearchPresenter;
import com.solberia.qushengqian.ui.adapter.AboutGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for editor actions, grid item clicks, refresh and load-more, and as the
 * SearchView that the presenter calls back.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements TextView.OnEditorActionListener, AboutGoodsAdapter.OnItemClickListener, SearchView, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_search)
    TextView tvSearch;//搜索
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.iv_detele_history)
    ImageView ivDeteleHistory;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    @Bind(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;//历史搜索
    @Bind(R.id.rl_hotkey)
    RelativeLayout rlHotkey;
    @Bind(R.id.flowlayout_hotkey)
    TagFlowLayout flowlayoutHotkey;//热门词
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_screen1)
    TextView tvScreen1;
    @Bind(R.id.tv_screen2)
    TextView tvScreen2;
    @Bind(R.id.tv_screen3)
    TextView tvScreen3;
    @Bind(R.id.tv_screen4)
    TextView tvScreen4;//价格排序
    @Bind(R.id.rl_screen4)
    RelativeLayout rlScreen4;
    @Bind(R.id.rl_goods)
    RelativeLayout rlGoods;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    /**
     * Last submitted search text. It is set by goSearch or a tag click and read by onRefresh,
     * onLoadMore and the hot-key load.
     */
    private String keyword;//搜索的关键字
    private AboutGoodsAdapter goodsAdapter;
    /**
     * Latest array from setHistory. It is passed back to saveSearchHistory and indexed by history
     * tag clicks, and stays null until the presenter has called setHistory.
     */
    private String[] history;
    /**
     * Kept so a hot-key tag click can map its position back to the HotKey it shows.
     */
    private List<HotKey> hotKeys;

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBar(this, R.color.bg_SystemBar_gray, R.color.transparent, false);
        // Attached before loadHotKeys and getSearchHistory at the end of this method, so the
        // presenter's setHotkey and setHistory callbacks have a view to reach.
        mPresenter.attachView(this);
        tvEmptyView.setText("没找到您要的宝贝，换个别的试试");
        recyclerView.gridLayoutManager(context, 2);
        goodsAdapter = new AboutGoodsAdapter(context);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        // sort starts at 0, so the first tab is highlighted and the price tab shows its normal
        // icon.
        setSort(sort);
        smartfreshLayout.setOnRefreshListener(this);//刷新
        smartfreshLayout.setOnLoadMoreListener(this);//加载更多
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the grid and returns to the llContent panel. Typing
                // non-empty text does not search on its own; only goSearch or a tag tap does.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    goodsAdapter.clear();
                    rlGoods.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }

            }
        });
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Focus, together with the always-visible soft-input mode below, opens the keyboard on the
        // search box when the screen appears.
        searchEdit.requestFocus();

        //设置软键盘总是显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mPresenter.loadHotKeys();
        mPresenter.getSearchHistory();

    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is the next page to fetch as kept by loadData. For example, after a refresh has
        // loaded page 1 it holds 2, so this asks for page 2.
        mPresenter.loadCoupons(page, "", keyword, sort);
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Always restarts at page 1 with the current keyword and sort. The second argument is an
        // empty string, as in onLoadMore, whereas a hot-key click passes the hot key's id there.
        mPresenter.loadCoupons(1, "", keyword, sort);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in configViews.
        mPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goSearch();
        }
        return false;
    }

    /**
     * Next page for onLoadMore. It is set to 1 on a refresh and advanced once per loadData call.
     */
    private int page = 1;
    /**
     * Sort mode shared by setSort and every load. Values 0, 1 and 2 select the first three tabs,
     * and 3 and 4 are the two states of the price tab.
     */
    private int sort = 0;


    @Override
    public void loadData(List<GoodsInfo> goods, boolean isRefresh) {
        rl_empty_view.setVisibility(View.GONE);//重新加载数据，请隐藏“没有网页的页面”
        // isRefresh comes from the presenter. A refresh replaces the list and resets page, so the
        // increment below leaves it at 2; each later load-more result raises it to 3, 4 and so on.
        // An empty goods list still advances page.
        if (isRefresh) {
            goodsAdapter.clear();
            goodsAdapter.addGoods(goods);
            page = 1;
        } else {
            goodsAdapter.addGoods(goods);
        }
        page++;
    }

    @Override
    public void setHotkey(List<HotKey> hotKeyList) {
        this.hotKeys = hotKeyList;
        // A null or empty list hides the hot-key section. Otherwise the section is shown with a
        // fresh adapter and click listener, and the early return skips the hide below.
        if (hotKeyList != null && hotKeyList.size() > 0) {
            rlHotkey.setVisibility(View.VISIBLE);
            flowlayoutHotkey.setVisibility(View.VISIBLE);
            flowlayoutHotkey.setAdapter(new TagAdapter<HotKey>(hotKeyList) {

                @Override
                public View getView(FlowLayout parent, int position, HotKey hotKey) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flowlayout_tv, null);
                    view.setText(hotKey.getKeys());
                    // Color.parseColor throws IllegalArgumentException if getColor does not return
                    // a recognised color string.
                    view.setTextColor(Color.parseColor(hotKey.getColor()));
                    return view;
                }
            });

            flowlayoutHotkey.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads the field hotKeys at click time; setHotkey set it to the same list the
                    // adapter was built from, so positions match.
                    HotKey hotKey = hotKeys.get(position);
                    keyword = hotKey.getKeys();
                    searchEdit.setText(keyword);
                    searchEdit.setSelection(keyword.length());
                    // Loads directly instead of through autoRefresh, passing page 0 and the hot
                    // key's id. page is not reset here, so loadData's isRefresh flag decides
                    // whether the grid is replaced.
                    mPresenter.loadCoupons(0, hotKey.getId(), keyword, sort);
                    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    rlGoods.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);

                    // Saves against the array from the last setHistory. It then reports an event
                    // carrying the hot key's id joined with its text.
                    mPresenter.saveSearchHistory(history, keyword);
                    new EventReporter().report(context, "12", hotKey.getId() + hotKey.getKeys(), hotKey.getKeys());
                    return true;
                }
            });
            return;
        }
        rlHotkey.setVisibility(View.GONE);
        flowlayoutHotkey.setVisibility(View.GONE);
    }

    @Override
    public void setHistory(String[] history) {
        this.history = history;
        if (history != null && history.length > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            flowlayoutHistory.setVisibility(View.VISIBLE);
            flowlayoutHistory.setAdapter(new TagAdapter<String>(Arrays.asList(history)) {
                @Override
                public View getView(FlowLayout parent, int position, String historyKeyword) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flowlayout_tv, null);
                    view.setText(historyKeyword);
                    return view;
                }
            });
            flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The adapter list wraps this same array, so the tapped position indexes it
                    // directly. goSearch then runs the normal search path with this text.
                    keyword = SearchActivity.this.history[position];
                    searchEdit.setText(keyword);
                    searchEdit.setSelection(keyword.length());
                    goSearch();

                    return true;
                }
            });
            return;
        }
        rlHistory.setVisibility(View.GONE);
        flowlayoutHistory.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Both finish calls are made, so whichever of refresh or load-more was running stops its
        // animation.
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();

        // The empty view appears only when nothing is listed, so a failed load-more keeps the
        // goods already shown. loadData hides it again on the next success.
        if (goodsAdapter != null && goodsAdapter.getItemCount() == 0) {
            rl_empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void complete() {
        smartfreshLayout.finishRefresh();
        smartfreshLayout.finishLoadMore();
    }

    @OnClick(R.id.rl_empty_view)
    public void clickEmptyView() {

    }

    @OnClick(R.id.iv_detele_history)
    public void deteleHistory() {
        mPresenter.clearSearchHistory();
    }

    @OnClick(R.id.tv_search)
    public void goSearch() {
        String input = searchEdit.getText().toString();
        // Blank input is ignored entirely, leaving keyword and both panels unchanged.
        if (!TextUtils.isEmpty(input)) {
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // keyword is set before autoRefresh because the resulting onRefresh reads it to load
            // page 1.
            keyword = input;
            rlGoods.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);

            mPresenter.saveSearchHistory(history, keyword);
            smartfreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.tv_screen1)
    public void clickScreen1() {
        // Tapping the tab that is already selected does nothing, so the grid is not reloaded
        // again; the next two tabs follow the same rule.
        if (sort == 0) {
            return;
        }
        sort = 0;
        setSort(sort);
        smartfreshLayout.autoRefresh();

    }

    @OnClick(R.id.tv_screen2)
    public void clickScreen2() {
        if (sort == 1) {
            return;
        }
        sort = 1;
        setSort(sort);
        smartfreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_screen3)
    public void clickScreen3() {
        if (sort == 2) {
            return;
        }
        sort = 2;
        setSort(sort);
        smartfreshLayout.autoRefresh();

    }

    @OnClick(R.id.tv_screen4)
    public void clickScreen4() {
        // The price tab toggles between 3 and 4 on repeated taps and enters at 3 from any other
        // sort. For example, 1 goes to 3, 3 goes to 4, and 4 goes back to 3. Unlike the other
        // tabs, it reloads on every tap.
        if (sort == 3) {
            sort = 4;
        } else {
            sort = 3;
        }
        setSort(sort);
        smartfreshLayout.autoRefresh();
    }

    /**
     * 设置排序状态
     */
    public void setSort(int index) {
        // Each case highlights one tab in theme_red, greys the other three and sets the price
        // tab's right-hand icon. setBounds to the drawable's minimum size is needed because
        // setCompoundDrawables uses the drawable's existing bounds. Values outside 0 to 4 change
        // nothing.
        switch (index) {
            case 0:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
            case 1:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));

                drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.theme_red));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.text_color_666));

                drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));

                drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                tvScreen1.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen2.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen3.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tvScreen4.setTextColor(context.getResources().getColor(R.color.theme_red));

                drawable = context.getResources().getDrawable(R.drawable.ic_price_screen_x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvScreen4.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsInfo goodsInfo = goodsAdapter.getGoodsInfo(position);
        // Tags the item as coming from search before the goods page is opened; context is cast to
        // Activity for the navigator.
        goodsInfo.setSource("Search");
        AppNavigator.openGoods((Activity) context, goodsInfo);
    }
}
