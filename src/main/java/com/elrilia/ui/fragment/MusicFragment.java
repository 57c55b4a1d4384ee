/*
 * Shows the song list in a RecyclerView with sticky section headers, a divider and a side index
 * bar, backed by MusicIndexPresenter. Loading goes from the refresh layout's onRefresh to
 * presenter.getMusicList and back through showMusicView, which gives the same list to the adapter,
 * the index bar and the header decoration. hideLoading ends the refresh. Pull-to-refresh is
 * allowed only while the list's first child sits at the top, which a scroll listener tracks. Item
 * clicks open the base class's collection menu or an image preview.
 */
package com.elrilia.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilia.R;
import com.elrilia.entity.MusicInfo;
import com.elrilia.manager.IntentManager;
import com.elrilia.mvp.contract.MusicIndexContract;
import com.elrilia.mvp.present.MusicIndexPresenter;
import com.elrilia.ui.adapter.MusicIndexAdapter;
import com.elrilia.ui.widget.IndexBar.IndexBar;
import com.elrilia.ui.widget.suspension.SuspensionDecoration;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends BaseFragment<MusicIndexContract.Presenter> implements MusicIndexContract.View {
    @BindView(R.id.rcv_music_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.music_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_music_side_bar)
    TextView mTvSideBarHint;
    @BindView(R.id.music_refresh)
    XRefreshLayout mRefreshLayout;

    /**
     * Written by the scroll listener and read by checkCanDoRefresh; it starts true so the first
     * refresh can run before any scroll.
     */
    boolean mIsCanRefresh = true;
    MusicIndexAdapter mAdapter;
    SuspensionDecoration mDecoration;
    /**
     * An empty list is handed to the decoration at creation; showMusicView later replaces it with
     * setmDatas.
     */
    List<MusicInfo> mMusicInfos = new ArrayList<>();

    public static Fragment newInstance() {
        return new MusicFragment();
    }

    @Override
    public void initTop() {
        enableBack(false);
        enableTitle(true, "歌曲");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_music);
    }

    @Override
    public void initViews() {
        mRefreshLayout.setEnabled(false);

        //悬浮栏布局
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mMusicInfos));
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1.0F));

        // mAdapter must be set here before initListeners attaches its click and load-more
        // listeners.
        mRecyclerView.setAdapter(mAdapter = new MusicIndexAdapter(mContext));

        // 使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager((LinearLayoutManager) mRecyclerView.getLayoutManager());
    }

    @Override
    public MusicIndexContract.Presenter initPresenter() {
        return new MusicIndexPresenter(this);
    }

    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getMusicList();
            }

            @Override
            public boolean checkCanDoRefresh(View content, View header) {
                return mIsCanRefresh;
            }
        });

        //处理recycleView子view滑动在顶部时处理下拉刷新
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The top of the first attached child decides it: a top of -30 means the list is
                // scrolled, so refresh is blocked, and a top of 0 allows it. No children counts as
                // 0, so an empty list can still refresh.
                int topRowVerticalPosition = (mRecyclerView.getChildCount() == 0) ? 0 : mRecyclerView.getChildAt(0).getTop();
                mIsCanRefresh = topRowVerticalPosition >= 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The "more" button opens the collection menu for the clicked item.
                case R.id.tv_home_item_more://更多
                    showSelectMenuDialog(mAdapter.getData().get(position));
                    break;
                case R.id.ll_home_item_root:
                    // A click on the row root opens the preview at image 0, passing the row's
                    // image view. A null or empty URL list does nothing.
                    List<String> imageUrl = mAdapter.getData().get(position).getImageUrls();
                    if (!ListUtils.isEmpty(imageUrl))
                        IntentManager.getInstance().goPreviewImageActivity(mContext,
                                view.findViewById(R.id.iv_home_item),
                                imageUrl,
                                0);
                    break;
            }
        });

        // The load-more callback is empty, and showMusicView calls loadMoreEnd, so no further
        // pages are ever requested.
        mAdapter.setOnLoadMoreListener(() -> {
        }, mRecyclerView);
    }

    @Override
    public void initData() {
        // Starts the first load 500 ms later through the refresh layout, so it follows the same
        // onRefresh path as a pull.
        mRefreshLayout.postDelayed(() -> mRefreshLayout.callRefresh(), 500);
    }

    @Override
    public void showMusicView(List<MusicInfo> list) {
        // A null or empty result keeps the current list, index and headers as they were.
        if (ListUtils.isEmpty(list)) return;
        mAdapter.update(list);
        //悬浮栏和侧导航
        mIndexBar.setmSourceDatas(list).invalidate();
        mDecoration.setmDatas(list);
        //加载更多结束
        mAdapter.loadMoreEnd();
    }

    /**
     * Left empty; loading is shown by the refresh layout instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers hideLoading arriving after unbind has cleared mRefreshLayout.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
    }
}
