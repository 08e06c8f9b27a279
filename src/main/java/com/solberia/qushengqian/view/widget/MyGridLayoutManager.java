package com.solberia.qushengqian.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose vertical scrolling can be turned off, for a grid inside a scroll view.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Returning false stops vertical scrolling so an enclosing scroll view gets it. Enabled, the
     * base class still decides.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
