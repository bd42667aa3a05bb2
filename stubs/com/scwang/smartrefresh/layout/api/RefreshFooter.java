/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a view shown at the
 * bottom of the layout while it loads more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
