/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more.
 * configViews sets up the list and calls autoRefresh, and the resulting refresh reaches onRefresh.
 * onRefresh and onLoadMore set the inherited PAGE counter and ask the presenter for that page, and
 * the presenter delivers the result to loadData. loadData uses PAGE to decide whether to replace
 * or append to records, the list the adapter draws from, and it shows or hides the empty-state
 * view.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.profit.ResponseWithdrawRecord;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.WithdrawRecordPresenter;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.DividerItemDecoration;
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

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter> implements GenericListView<ResponseWithdrawRecord>, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.smartfresh_layout)
    SmartRefreshLayout smartfreshLayout;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @Bind(R.id.ivEmptyView)
    ImageView ivEmptyView;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;
    private CommonAdapter<ResponseWithdrawRecord> adapter;
    /**
     * Backing list handed to the adapter. loadData edits this list and then calls
     * notifyDataSetChanged, so rows only change through that path.
     */
    private List<ResponseWithdrawRecord> records = new ArrayList<>();

    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.user_withdraw_record_title));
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
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        initRecyclerView();
        smartfreshLayout.setOnLoadMoreListener(this);
        smartfreshLayout.setOnRefreshListener(this);
        // Starts the first load: the layout's refresh calls onRefresh, which requests page 1.
        smartfreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
       recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 10,
                ContextCompat.getColor(this, R.color.bg_user_main)));
        // Fills each row from one record. The amount is joined with "" to turn it into a string
        // for the format pattern.
        adapter = new CommonAdapter<ResponseWithdrawRecord>(this, R.layout.item_profit_record, records) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ResponseWithdrawRecord record, int position) {
                holder.setText(R.id.user_withdraw_record_item_name, String.format(getResources().getString(R.string.user_withdraw_record_item_name), record.getAlipay()));
                holder.setText(R.id.user_withdraw_record_item_time, record.getCreated());
                holder.setText(R.id.user_withdraw_record_item_status, record.getStatus());
                holder.setText(R.id.user_withdraw_record_item_money, String.format(getResources().getString(R.string.user_withdraw_record_item_money), ""+record.getAmount()));
            }
        };
        recyclerView.setAdapter(adapter);
        // Neither tap nor long press does anything. onItemLongClick returns false, so the long
        // press is left unconsumed.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                             int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder,
                           int position) {
            }
        });

    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void loadData(List<ResponseWithdrawRecord> data,boolean isRefresh) {
        // The choice is made by PAGE rather than by isRefresh. Page 1 ends the refresh and
        // replaces the list; any later page ends the load-more and appends.
        if (PAGE == 1) {
            smartfreshLayout.finishRefresh();
            records.clear();
        } else {
            smartfreshLayout.finishLoadMore();
        }
        records.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty state depends on the merged list, not on this page alone. For example, an
        // empty page 3 after 20 loaded rows keeps the empty view hidden, while an empty page 1
        // shows it.
        if (records.size() == 0) {
            rlEmptyView.setVisibility(View.VISIBLE);
            ivEmptyView.setImageResource(R.drawable.img_no_withdraw);
            tvEmptyView.setText("暂无提现记录！");
        } else {
            if (rlEmptyView.getVisibility() == View.VISIBLE) {
                rlEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Map<String ,Object> params = new HashMap<>();
        // Pre-increment, so after page 1 this requests page 2 and leaves PAGE at 2 for loadData to
        // read.
        params.put("page", ++PAGE);
        params.put("pageSize", LIMIT);
        mPresenter.fetchWithdrawRecords(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting PAGE before the request makes the matching loadData call clear the old rows
        // instead of appending to them.
        PAGE = 1;
        Map<String ,Object> params = new HashMap<>();
        params.put("page", PAGE);
        params.put("pageSize", LIMIT);
        mPresenter.fetchWithdrawRecords(params);
    }
}
