/*
 * Reports when swiping of the list row at a position starts and when it ends.
 */
package com.hn2046.wqds_consumer.refresh.swipemenu.interfaces;

public interface OnSwipeListener {
    void onSwipeStart(int position);

    void onSwipeEnd(int position);
}
