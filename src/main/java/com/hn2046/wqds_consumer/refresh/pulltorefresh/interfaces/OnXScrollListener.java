/*
 * Adds to the standard list scroll listener an onXScrolling callback that receives the scrolling
 * view.
 */
package com.hn2046.wqds_consumer.refresh.pulltorefresh.interfaces;

import android.view.View;
import android.widget.AbsListView;

public interface OnXScrollListener extends AbsListView.OnScrollListener {
    void onXScrolling(View view);
}
