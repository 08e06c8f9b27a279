package com.solberia.qushengqian.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The X5 WebView that IntegralActivity creates and configures. */
public class X5WebView extends WebView {

    /**
     * Only the XML inflation constructor exists, so this view is made from layouts.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
