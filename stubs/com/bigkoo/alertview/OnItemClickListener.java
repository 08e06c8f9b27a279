// Stand-in for the Bigkoo Android-AlertView library's com.bigkoo.alertview.OnItemClickListener.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
