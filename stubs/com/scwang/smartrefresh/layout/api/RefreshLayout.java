/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout as its
 * listeners and creators see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
