/*
 * Holds a user's balance and earnings figures as strings, adding them to BaseBean's fields.
 * Setters store the raw text; most getters pass it through StringFormatUtils.formatTwoDecimals on
 * every read, while min_withdraw and the two order counts come back unchanged. Each formatting
 * getter first asks Robust's PatchProxy, so a loaded patch for its method number replaces the
 * result.
 */
package com.solberia.qushengqian.bean.profit;

import com.solberia.qushengqian.bean.BaseBean;
import com.solberia.qushengqian.utils.StringFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @ClassName: ResponseUserProfit.java
 * @Package: com.solberia.qushengqian.bean.profit
 * @Description: (返回对象 - 用户找冲信息)
 */
public class ResponseUserProfit extends BaseBean {
    /**
     * Static hook read by each formatting getter; while it is null no patch applies and the plain
     * formatting runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //可用余额
    private String balance;
    //累计总余额
    private String total_balance;
    //本月预估收入
    private String month_profit_balance;
    //上个月收入
    private String last_month_profit_balance;
    //今日收入
    private String today_profit_balance;
    //今日订单数
    private String today_count_orders;
    //今日增加徒弟数
    private String today_count_pupils;
    //昨日收入
    private String yesterday_profit_balance;
    //昨日订单数
    private String yesterday_count_orders;
    //昨日增加徒弟数
    private String yesterday_count_pupils;
    //每次最低提现金额
    private String min_withdraw;

    /**
     * Returned raw, without the two-decimal formatting the balance getters apply.
     */
    public String getMin_withdraw() {
        return min_withdraw;
    }

    public void setMin_withdraw(String min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public String getBalance() {
        // Method number 176 identifies this getter to the patch system; numbers 176 to 183 run
        // through the formatting getters in order, one per getter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats on each call rather than at set time, so the stored field keeps the server's
        // text; passing a getter's output back into a setter stores the formatted text.
        return StringFormatUtils.formatTwoDecimals(balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotal_balance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same pattern as getBalance with method number 177: patch result first, else the
        // formatted field.
        return StringFormatUtils.formatTwoDecimals(total_balance);
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getMonth_profit_balance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses method number 178; a null field is passed straight to the formatter, whose handling
        // of null decides the result.
        return StringFormatUtils.formatTwoDecimals(month_profit_balance);
    }

    public void setMonth_profit_balance(String month_profit_balance) {
        this.month_profit_balance = month_profit_balance;
    }

    public String getLast_month_profit_balance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringFormatUtils.formatTwoDecimals(last_month_profit_balance);
    }

    public void setLast_month_profit_balance(String last_month_profit_balance) {
        this.last_month_profit_balance = last_month_profit_balance;
    }

    public String getToday_profit_balance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 180, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringFormatUtils.formatTwoDecimals(today_profit_balance);
    }

    public void setToday_profit_balance(String today_profit_balance) {
        this.today_profit_balance = today_profit_balance;
    }

    /**
     * Order counts skip formatting and are returned as stored, possibly null.
     */
    public String getToday_count_orders() {
        return today_count_orders;
    }

    public void setToday_count_orders(String today_count_orders) {
        this.today_count_orders = today_count_orders;
    }

    /**
     * Unlike order counts, pupil counts go through formatTwoDecimals like the money values.
     */
    public String getToday_count_pupils() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringFormatUtils.formatTwoDecimals(today_count_pupils);
    }

    public void setToday_count_pupils(String today_count_pupils) {
        this.today_count_pupils = today_count_pupils;
    }

    public String getYesterday_profit_balance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringFormatUtils.formatTwoDecimals(yesterday_profit_balance);
    }

    public void setYesterday_profit_balance(String yesterday_profit_balance) {
        this.yesterday_profit_balance = yesterday_profit_balance;
    }

    /**
     * Like today's order count, returned unformatted.
     */
    public String getYesterday_count_orders() {
        return yesterday_count_orders;
    }

    public void setYesterday_count_orders(String yesterday_count_orders) {
        this.yesterday_count_orders = yesterday_count_orders;
    }

    /**
     * Uses method number 183, the last of this class's patch numbers.
     */
    public String getYesterday_count_pupils() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 183, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringFormatUtils.formatTwoDecimals(yesterday_count_pupils);
    }

    /**
     * Stores the raw string; formatting happens only on read in the getter above.
     */
    public void setYesterday_count_pupils(String yesterday_count_pupils) {
        this.yesterday_count_pupils = yesterday_count_pupils;
    }
}
