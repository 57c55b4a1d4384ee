/*
 * Shows the home screen. initViews attaches a HomeAdapter with dividers to the list, initData asks
 * HomePresenter for the home list, and the presenter answers through showBannerView and
 * showMusicView. Each banner picture becomes a pager page that opens a web page on tap. A row's
 * more button calls showSelectMenuDialog with its song, and any other child click on a row opens a
 * picture preview.
 */
package com.elrilia.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrilia.R;
import com.elrilia.entity.BannerInfo;
import com.elrilia.entity.MusicInfo;
import com.elrilia.manager.IntentManager;
import com.elrilia.mvp.contract.HomeContract;
import com.elrilia.mvp.present.HomePresenter;
import com.elrilia.ui.adapter.HomeAdapter;
import com.elrilia.ui.adapter.PreviewImageAdapter;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the banners and the songs of the home list from the server.
 */
public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R.id.vp_home_banner)
    ViewPager mBannerPager;
    @BindView(R.id.rcv_home_recycle)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews, so initListeners and showMusicView need initViews to have run first.
     */
    HomeAdapter mAdapter;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initTop() {
        enableBack(false);
        enableTitle(true, "首页");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_home);
    }

    @Override
    public void initViews() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1.0F));
        mRecyclerView.setAdapter(mAdapter = new HomeAdapter(mContext));
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initListeners() {
        // A row opens the preview of its first picture, "more" offers to collect the song.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter's current list is read at click time, so the position refers to the
            // songs showMusicView last supplied.
            MusicInfo info = mAdapter.getData().get(position);
            if (view.getId() == R.id.tv_home_item_more) {
                showSelectMenuDialog(info);
            } else if (info.hasPic()) {
                IntentManager.getInstance().goPreviewImageActivity(mContext,
                        view.findViewById(R.id.iv_home_item), info.getImageUrls(), 0);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getHomeList();
    }

    @Override
    public void showBannerView(List<BannerInfo> bannerList) {
        // Each call builds fresh views and a new adapter, so the pager shows only the latest
        // banner list; an empty list leaves it without pages.
        List<View> views = new ArrayList<>();
        for (BannerInfo banner : bannerList) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageManager.getInstance().display(imageView, banner.getImageUrl());
            // A tap opens the banner's page with its title.
            imageView.setOnClickListener(v -> IntentManager.getInstance()
                    .goWebActivity(mContext, banner.getTitle(), banner.getUrl()));
            views.add(imageView);
        }
        mBannerPager.setAdapter(new PreviewImageAdapter(mContext, views));
    }

    @Override
    public void showMusicView(List<MusicInfo> musicList) {
        mAdapter.update(musicList);
    }

    @Override
    public void showRecommendView(List<String> recommendList) {
    }
}
