// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage: the user's orders,
// of one status.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }

    @Override
    public String toString() {
        return "AlibcMyOrdersPage " + status + " " + allOrder;
    }
}
