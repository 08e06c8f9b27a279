/*
 * Callback delivering a ResponseTaoToken result to the view for display.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.goods.ResponseTaoToken;

public interface TaoTokenView extends BaseContract.View {
    void showTaoToken(ResponseTaoToken taoToken);
}
