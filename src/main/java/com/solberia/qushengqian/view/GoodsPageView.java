/*
 * Callbacks for a goods page. They deliver a list of GoodsInfo with a refresh flag, the Classify
 * entries and the GoodsListInfo entries, each separately.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.GoodsListInfo;

import java.util.List;

public interface GoodsPageView extends BaseContract.View {
    void showGoods(List<GoodsInfo> goods, boolean isRefresh);

    void showClassify(List<Classify> classifies);

    void showGoodsList(List<GoodsListInfo> goodsListInfoList);
}
