// Stand-in for SmartRefreshLayout's RefreshLayout (not served by any reachable registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
