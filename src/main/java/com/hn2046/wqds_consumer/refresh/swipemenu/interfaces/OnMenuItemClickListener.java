/*
 * Reports a tap on a swipe menu item by its list position, the menu and the item index.
 */
package com.hn2046.wqds_consumer.refresh.swipemenu.interfaces;

import com.hn2046.wqds_consumer.refresh.swipemenu.bean.SwipeMenu;

public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
