/*
 * Callbacks delivering a goods detail response and, separately, recommended goods data to display.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsDetailRes;

public interface GoodsDetailView extends BaseContract.View {
    void loadData(GoodsDetailRes goodsDetailRes);

    void loadRecommentData(GoodsData goodsData);
}
