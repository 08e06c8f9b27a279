/*
 * View callback that receives the Classify entries to display as a list.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.Classify;

import java.util.List;

public interface ClassifyListView extends BaseContract.View {
    void showClassifyList(List<Classify> list);
}
