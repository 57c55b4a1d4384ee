/*
 * Fills HomeFragment's banner ViewPager and song RecyclerView from the fragment's view and nulls
 * both on unbind(), which throws if it runs a second time.
 */
package com.elrilia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;

/**
 * Binds the banner pager and the song list of HomeFragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.vp_home_banner, "field 'mBannerPager'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_home_recycle, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind() reach the check
        // above.
        this.target = null;

        target.mBannerPager = null;
        target.mRecyclerView = null;
    }
}
