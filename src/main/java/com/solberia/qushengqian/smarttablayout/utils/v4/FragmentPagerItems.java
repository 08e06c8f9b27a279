/*
 * A plain ArrayList of page creators that also holds the Context the adapter passes to
 * Fragment.instantiate; its list order is the page order.
 */
package com.solberia.qushengqian.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

/** The pages of a FragmentPagerItemAdapter, in tab order. */
public class FragmentPagerItems extends ArrayList<FragmentPagerItemCreator> {
    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
