/*
 * Callbacks that show Classify entries and a loading state depending on new-user status.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.Classify;

import java.util.List;

public interface ClassifyView extends BaseContract.View {
    void showClassify(List<Classify> classifyList);

    void showLoading(boolean isNewUser);
}
