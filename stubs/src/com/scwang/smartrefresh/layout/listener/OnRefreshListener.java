package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout: heard when the content is pulled down.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
