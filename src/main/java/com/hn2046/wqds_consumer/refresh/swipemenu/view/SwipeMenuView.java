package com.hn2046.wqds_consumer.refresh.swipemenu.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The view of one row's swipe menu; the swipe menu interfaces name it.
 */
public class SwipeMenuView extends LinearLayout {
    public SwipeMenuView(Context context) {
        super(context);
    }
}
