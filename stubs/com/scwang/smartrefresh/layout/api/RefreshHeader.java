/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a view shown at the top
 * of the layout while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
