// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.page.AlibcBasePage: a Taobao trade page.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
