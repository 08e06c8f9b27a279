/*
 * Response bean that adds a GoodsListInfo payload, data, to what CommonData declares.
 */
package com.solberia.qushengqian.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class GoodsData extends CommonData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GoodsListInfo data;

    public GoodsListInfo getData() {
        return data;
    }

    public void setData(GoodsListInfo data) {
        this.data = data;
    }

}
