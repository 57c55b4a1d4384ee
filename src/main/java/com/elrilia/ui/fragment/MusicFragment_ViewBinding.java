/*
 * Looks up MusicFragment's four views in the inflated layout, checking that each exists and has
 * the expected type, and clears those fields on unbind. No click listeners are bound here, so
 * unbind only nulls fields.
 */
package com.elrilia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;
import com.elrilia.ui.widget.IndexBar.IndexBar;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

public class MusicFragment_ViewBinding implements Unbinder {
    private MusicFragment target;

    @UiThread
    public MusicFragment_ViewBinding(MusicFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.music_refresh, "field 'mRefreshLayout'", XRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_music_recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.music_index_bar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tv_music_side_bar, "field 'mTvSideBarHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, which is why MusicFragment.hideLoading
        // checks mRefreshLayout.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
    }
}
