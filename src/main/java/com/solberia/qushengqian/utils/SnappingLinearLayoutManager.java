/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item at the start edge instead
 * of merely bringing it into view; each smoothScrollToPosition call builds a new SnapScroller
 * aimed at the position and starts it.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SnapScroller extends LinearSmoothScroller {
        public SnapScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Only vertical alignment is fixed to the start, so horizontal lists keep the default
            // snap behavior.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction comes from the outer manager, which accounts for orientation and
            // reverseLayout while the target is not yet laid out.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
