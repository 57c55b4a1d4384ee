/*
 * Shows the locally stored collection entries in a refreshable list, in the reverse of the order
 * the DAO returns them. getData reads every CollectionInfo from a CollectionDao, turns each
 * entry's comma-separated image string into a list and hands the result to the adapter; it runs on
 * first load, on pull-to-refresh and after an entry is removed. A scroll listener keeps
 * mIsCanRefresh in step with the list position, so the refresh layout starts only when the list is
 * at its top. Tapping a row previews its images, and tapping its more button offers removal
 * through a menu dialog.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.elrilia.App;
import com.elrilia.R;
import com.elrilia.db.CollectionDao;
import com.elrilia.db.impl.CollectionDaoImpl;
import com.elrilia.entity.CollectionInfo;
import com.elrilia.manager.IntentManager;
import com.elrilia.ui.adapter.MyCollectionAdapter;
import com.elrilia.ui.dialog.SelectMenuDialog;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *      我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.recycle_my_collection)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycle_my_refresh)
    XRefreshLayout mRefreshLayout;

    private MyCollectionAdapter mAdapter;
    /**
     * Gate for pull-to-refresh. It is true only while the list's first row sits at or below the
     * list's top edge, so pulling down mid-list scrolls instead of refreshing.
     */
    private boolean mIsCanRefresh = true;

    /**
     * Builds a plain intent for this screen; it carries no extras because the data comes from the
     * DAO.
     */
    public static Intent getActivityIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    public void initTop() {
        enableTitle(true, "我的收藏");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    public void initViews() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1.0f));
        // mAdapter is first assigned here, and initListeners and getData both dereference it, so
        // they need this to have run first.
        mRecyclerView.setAdapter(mAdapter = new MyCollectionAdapter(mContext));
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; getData reads the DAO directly.
        return null;
    }

    @Override
    public void initListeners() {

        mRefreshLayout.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(View content, View header) {
                return mIsCanRefresh;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children the list counts as being at the top (distance 0). A first child
                // with a negative top has scrolled partly out of view, and a list that can still
                // scroll up is mid-list: either turns refresh off.
                int distance = mRecyclerView.getChildCount() == 0 ? 0
                        : mRecyclerView.getChildAt(0).getTop();
                mIsCanRefresh = distance >= 0 && !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // A tap on the row root opens the preview at the row's first image, with the row's image
        // view as the source position; rows with no URLs do nothing. The more button opens the
        // removal menu for that row's entry.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_home_item_root:
                    List<String> imageUrl = mAdapter.getData().get(position).getImageUrls();
                    if (!ListUtils.isEmpty(imageUrl)) {
                        IntentManager.getInstance()
                                .goPreviewImageActivity(mContext,
                                        view.findViewById(R.id.iv_home_item), imageUrl, 0);
                    }
                    break;
                case R.id.tv_home_item_more:
                    showSelectMenuDialog(mAdapter.getData().get(position));
                    break;
            }
        });
        // Load-more does nothing, because getData loads the whole store at once and then calls
        // loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> {

        }, mRecyclerView);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // refreshComplete is called only when a pull-to-refresh is in progress, which stops the
        // header that triggered getData.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    private void getData() {
        CollectionDao dao = new CollectionDaoImpl(App.getInstance());
        List<CollectionInfo> musicInfoList = dao.getAll();
        // A null or empty result becomes an empty list, so the adapter is cleared and the empty
        // view shows.
        if (ListUtils.isEmpty(musicInfoList)) {
            musicInfoList = new ArrayList<>();
        }
        for (CollectionInfo info : musicInfoList) {
            // getImageUrl holds comma-separated URLs, so "a,b" becomes [a, b], and "" no URL.
            // They are copied into an ArrayList because the Arrays.asList view has a fixed size.
            String[] split = info.getImageUrl().split(",");
            List<String> arrayList = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getImageUrl())) arrayList.addAll(Arrays.asList(split));
            info.setImageUrls(arrayList);
        }
        // Reversing puts the entry the DAO returns last at the top of the list.
        Collections.reverse(musicInfoList);
        mAdapter.update(musicInfoList);
        setEmptyView();
        mAdapter.loadMoreEnd();
        hideLoading();
    }

    /**
     * 显示SelectMenuDialog
     */
    private void showSelectMenuDialog(CollectionInfo info) {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"取消收藏"}, (menuDialog, item, position) -> {
            switch (position) {
                case 0:
                    menuDialog.dismiss();
                    CollectionDao dao = new CollectionDaoImpl(App.getInstance());
                    // The delete result only chooses the message; getData reloads either way, so
                    // the list always matches what the store now holds.
                    boolean deleted = dao.delete(info);
                    showMsg(deleted ? "取消收藏成功" : "取消收藏失败");

                    getData();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    /**
     * 设置空视图
     */
    private void setEmptyView() {
        // The empty view is inflated only on the first load; later reloads reuse it.
        if (mAdapter.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
            mAdapter.setEmptyView(emptyView);
        }
    }

}
