/*
 * Callbacks delivering SeckillInfo tabs and, separately, GoodsInfo lists with a refresh flag.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.SeckillInfo;

import java.util.List;

public interface SeckillView extends BaseContract.View {
    void loadTab(List<SeckillInfo> seckillTabs);

    void loadData(List<GoodsInfo> goodsList, boolean refresh);
}
