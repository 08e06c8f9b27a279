/*
 * Shows the user's fans in a pull-to-refresh list. configViews sets up the views and adapter and
 * starts a refresh; onRefresh and onLoadMore ask FansPresenter for a page; loadData, the
 * GenericListView callback, receives the rows and either replaces or appends them. PAGE and LIMIT
 * are inherited from BaseActivity and shared between both listeners, and the presenter is injected
 * in setupActivityComponent.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.user.ResponseFans;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.FansPresenter;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.GenericListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝: paged like WithdrawRecordActivity, on the same layout.
 */
public class FansActivity extends BaseActivity<FansPresenter> implements GenericListView<ResponseFans>, OnLoadMoreListener, OnRefreshListener {
    /**
     * Looked up by id in configViews rather than bound by annotation, so they are null before
     * configViews runs.
     */
    XRecyclerView recyclerView;
    SmartRefreshLayout smartfreshLayout;
    RelativeLayout rlEmptyView;
    private CommonAdapter<ResponseFans> adapter;
    /**
     * The list the adapter shows. loadData changes it in place, so the adapter keeps holding the
     * same reference.
     */
    private List<ResponseFans> fans = new ArrayList<>();

    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.user_fans_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_record;
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the ActivityComponent on top of the app-wide component and injects this
        // activity's presenter.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        recyclerView = ButterKnife.findById(this, R.id.recyclerView);
        smartfreshLayout = ButterKnife.findById(this, R.id.smartfresh_layout);
        rlEmptyView = ButterKnife.findById(this, R.id.rl_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the fan's nickname and time exactly as the server sent them.
        adapter = new CommonAdapter<ResponseFans>(this, R.layout.item_fans, fans) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ResponseFans fan, int position) {
                holder.setText(R.id.item_fans_name, fan.getNice_name());
                holder.setText(R.id.item_fans_time, fan.getCreated());
            }
        };
        recyclerView.setAdapter(adapter);
        smartfreshLayout.setOnLoadMoreListener(this);
        smartfreshLayout.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh through the listener set just above, which loads page 1,
        // so the listeners must be set before this call.
        smartfreshLayout.autoRefresh();
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void loadData(List<ResponseFans> data, boolean isRefresh) {
        // As in WithdrawRecordActivity, PAGE decides between replacing and appending.
        if (PAGE == 1) {
            // Which spinner is stopped depends on PAGE, not on isRefresh.
            smartfreshLayout.finishRefresh();
            fans.clear();
        } else {
            smartfreshLayout.finishLoadMore();
        }
        // Example: with a page size of 10 and PAGE at 2, ten new rows follow page 1's ten, giving
        // twenty.
        fans.addAll(data);
        // The empty check looks at the whole list, so an empty later page keeps the rows already
        // shown.
        if (fans.size() == 0) {
            rlEmptyView.setVisibility(View.VISIBLE);
            ((ImageView) ButterKnife.findById(this, R.id.ivEmptyView)).setImageResource(R.drawable.img_no_withdraw);
            ((TextView) ButterKnife.findById(this, R.id.tvEmptyView)).setText("暂无粉丝！");
        } else {
            rlEmptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        // Pre-increment: PAGE moves to the next page before it is sent, for example from 1 to 2,
        // and stays there even if the request fails.
        params.put("page", ++PAGE);
        params.put("pageSize", LIMIT);
        mPresenter.loadFans(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset so that loadData treats the reply as a fresh first page and clears the old rows.
        PAGE = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", PAGE);
        params.put("pageSize", LIMIT);
        mPresenter.loadFans(params);
    }
}
