// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.page.AlibcDetailPage: an item's page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "AlibcDetailPage " + itemId;
    }
}
