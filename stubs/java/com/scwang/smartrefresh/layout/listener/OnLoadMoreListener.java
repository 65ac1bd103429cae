// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served. Only what the project uses.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
