/*
 * Callback receiving a list of GoodsInfo to show, with a flag marking a refresh.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.GoodsInfo;

import java.util.List;

public interface GoodsListView extends BaseContract.View {
    void loadData(List<GoodsInfo> goods, boolean isRefresh);
}
