// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage: the user's cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    @Override
    public String toString() {
        return "AlibcMyCartsPage";
    }
}
