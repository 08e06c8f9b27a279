/*
 * View callback that receives the list of categories to display.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.CategoryInfo;

import java.util.List;

public interface CategoryView extends BaseContract.View {
    void showCategories(List<CategoryInfo> list);
}
