package com.hn2046.wqds_consumer.refresh.swipemenu.interfaces;

import com.hn2046.wqds_consumer.refresh.swipemenu.bean.SwipeMenu;

/**
 * 创建menu
 */
public interface SwipeMenuCreator {
    /**
     * @param menu SwipeMenu
     */
    void create(SwipeMenu menu);
}
