/*
 * Callbacks for search: result goods with a refresh flag, the hot keywords, and the search history
 * as a string array.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.HotKey;

import java.util.List;

public interface SearchView extends BaseContract.View {
    void loadData(List<GoodsInfo> goods, boolean isRefresh);

    void setHotkey(List<HotKey> hotKeyList);

    void setHistory(String[] history);
}
