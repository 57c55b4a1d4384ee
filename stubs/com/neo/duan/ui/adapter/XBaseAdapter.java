/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: rows come from getLayoutResId and are filled by convert.
 * While the list is empty the empty view shows. The end of the list asks for more until
 * loadMoreEnd.
 */
public abstract class XBaseAdapter<T> extends RecyclerView.Adapter<XBaseViewHolder> {
    private static final int TYPE_EMPTY = -1;

    protected final Context mContext;
    private List<T> mData = new ArrayList<>();
    private View mEmptyView;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnd;

    public XBaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutResId(int type);

    protected abstract void convert(XBaseViewHolder helper, T item);

    /**
     * Shows this list; the adapter keeps the list itself, so getData returns it.
     */
    public void update(List<T> list) {
        mData = list == null ? new ArrayList<>() : list;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void loadMoreEnd() {
        mLoadMoreEnd = true;
    }

    private boolean isEmptyShown() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        return isEmptyShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyShown() ? TYPE_EMPTY : 0;
    }

    @Override
    public XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return new XBaseViewHolder(mEmptyView, this);
        }
        return new XBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false), this);
    }

    @Override
    public void onBindViewHolder(XBaseViewHolder holder, int position) {
        if (isEmptyShown()) return;
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && mLoadMoreListener != null && !mLoadMoreEnd) {
            mRecyclerView.post(() -> {
                if (!mLoadMoreEnd) mLoadMoreListener.onLoadMoreRequested();
            });
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(XBaseAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
