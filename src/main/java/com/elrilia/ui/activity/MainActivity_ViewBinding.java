/*
 * Fills MainActivity's MainNavTabBarView and FrameLayout container from the source view, throwing
 * if either id is missing or holds another view class; unbind() nulls both fields.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;
import com.neo.duan.ui.widget.MainNavTabBarView;

/**
 * Binds the tab bar and the fragment container of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mTabBar'", MainNavTabBarView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind() throw instead of
        // running again.
        this.target = null;

        target.mTabBar = null;
        target.mFlContainer = null;
    }
}
