/*
 * Callbacks delivering home data in three parts: GoodsInfo items with an isClear flag, Classify
 * entries and the HomeHeadData header.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HomeHeadData;

import java.util.List;

public interface HomeView extends BaseContract.View {
    void showGoods(List<GoodsInfo> list, boolean isClear);

    void showClassify(List<Classify> list);

    void showHomeHead(HomeHeadData data);
}
