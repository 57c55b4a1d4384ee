/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull to refresh, done by the support library's SwipeRefreshLayout; a pull starts only where
 * checkCanDoRefresh allows it.
 */
public class XRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener mListener;

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(listener::onRefresh);
        setOnChildScrollUpCallback((parent, child) -> !listener.checkCanDoRefresh(child, this));
    }

    /**
     * Shows the refresh indicator and refreshes.
     */
    public void callRefresh() {
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public interface OnRefreshListener {
        void onRefresh();

        boolean checkCanDoRefresh(android.view.View content, android.view.View header);
    }
}
