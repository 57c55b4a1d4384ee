/*
 * Pages through a fixed list of prebuilt views: a page is the view at its position, added to the
 * pager when shown and removed when released, so the same object returns when the page comes back.
 */
package com.elrilia.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片预览Adapter: one page per prebuilt view.
 */
public class PreviewImageAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<View> mViews;

    public PreviewImageAdapter(Context context, List<View> views) {
        mContext = context;
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity suffices because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view must leave the container here, because adding it again later while it still had
        // a parent would throw.
        container.removeView((View) object);
    }
}
