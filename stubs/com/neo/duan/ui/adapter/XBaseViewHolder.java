/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.neo.duan.manager.ImageManager;

/**
 * A row of XBaseAdapter: fills its views and reports clicks of registered children with the
 * row's position.
 */
public class XBaseViewHolder extends RecyclerView.ViewHolder {
    private final XBaseAdapter<?> mAdapter;

    XBaseViewHolder(View itemView, XBaseAdapter<?> adapter) {
        super(itemView);
        mAdapter = adapter;
    }

    public XBaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public XBaseViewHolder setImageUrl(int viewId, String url) {
        ImageManager.getInstance().display((ImageView) itemView.findViewById(viewId), url);
        return this;
    }

    public XBaseViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(resId);
        return this;
    }

    public XBaseViewHolder addOnClickListener(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            if (mAdapter.getOnItemChildClickListener() != null) {
                mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, getAdapterPosition());
            }
        });
        return this;
    }
}
