/*
 * Callbacks that a pull-to-refresh list calls to refresh or to load more.
 */
package com.hn2046.wqds_consumer.refresh.pulltorefresh.interfaces;

public interface IXListViewListener {
    /**
     * 滑动刷新
     */
    void onRefresh();

    /**
     * 滑动到底部自动加载更多
     */
    void onLoadMore();
}
