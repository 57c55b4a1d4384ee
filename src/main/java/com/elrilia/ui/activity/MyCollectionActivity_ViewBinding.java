/*
 * Fills MyCollectionActivity's RecyclerView and its XRefreshLayout from the source view; unbind()
 * may run once and nulls both fields.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

/**
 * Binds the list and its refresh layout of MyCollectionActivity.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the class, so a layout that puts another view type
        // under either id fails here rather than at first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_my_collection, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycle_my_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
