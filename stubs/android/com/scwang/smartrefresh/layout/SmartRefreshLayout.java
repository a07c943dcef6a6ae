// Stand-in for SmartRefreshLayout (not served by any reachable registry): the pull to refresh is androidx
// SwipeRefreshLayout's; there is no load-more footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableLoadMore(boolean enabled) {
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * 下拉松手时回调（本类继承的同名接口会遮住导入，所以写全名）
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
    }
}
