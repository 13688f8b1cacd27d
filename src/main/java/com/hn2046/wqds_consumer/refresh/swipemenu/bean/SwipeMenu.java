package com.hn2046.wqds_consumer.refresh.swipemenu.bean;

/**
 * The menu of one swiped list row; the swipe menu interfaces name it.
 */
public class SwipeMenu {
}
