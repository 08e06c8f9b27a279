/*
 * Forwards every scroll change to an optional listener. On the same change it also tells the
 * listener when the view sits at the top or has reached the bottom.
 */
package com.solberia.qushengqian.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll, and reaching the top or the bottom, to its listener.
 */
public class LazyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public LazyScrollView(Context context) {
        super(context);
    }

    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Top wins over bottom. Bottom means the visible window reaches the first child's measured
        // height; for example, t 1,400 plus a 600 px view meets a 2,000 px child.
        if (t <= 0) {
            onScrollListener.onTop();
        } else if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
            onScrollListener.onBottom();
        }
    }

    public interface OnScrollListener {
        void onBottom();

        void onTop();

        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
