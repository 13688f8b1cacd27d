/*
 * Reports a tap on an item in a swipe menu view, passing that view, its menu and the index of the
 * item.
 */
package com.hn2046.wqds_consumer.refresh.swipemenu.interfaces;

import com.hn2046.wqds_consumer.refresh.swipemenu.bean.SwipeMenu;
import com.hn2046.wqds_consumer.refresh.swipemenu.view.SwipeMenuView;

public interface OnSwipeItemClickListener {
    void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
