/*
 * Callback receiving a list of T items, with a flag marking a refresh.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;

import java.util.List;

public interface GenericListView<T> extends BaseContract.View {
    void loadData(List<T> data, boolean isRefresh);
}
