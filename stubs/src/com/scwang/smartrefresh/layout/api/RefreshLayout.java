package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout (not served by any registry): what a listener may call back.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
