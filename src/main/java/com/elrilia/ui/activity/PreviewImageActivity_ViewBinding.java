/*
 * Fills PreviewImageActivity's ViewPager, its bottom layout and the total and current counters
 * from the source view; unbind() nulls all four and throws if called again.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;

/**
 * Binds the pager, the bottom bar and the two counters of PreviewImageActivity.
 */
public class PreviewImageActivity_ViewBinding implements Unbinder {
    private PreviewImageActivity target;

    @UiThread
    public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mViewPager'", ViewPager.class);
        // The bottom layout is bound as a plain View, so any view class under ll_preview_bottom is
        // accepted.
        target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_preview_bottom, "field 'mLlBottomLayout'", View.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mTvTotal'", TextView.class);
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_pic_current, "field 'mTvCurrent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLlBottomLayout = null;
        target.mTvTotal = null;
        target.mTvCurrent = null;
    }
}
