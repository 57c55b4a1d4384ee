/*
 * Pairs the home screen with its presenter: getHomeList starts the load, and the view receives the
 * results through its show methods. HomePresenter fills only the banner and music views.
 */
package com.elrilia.mvp.contract;

import com.elrilia.entity.BannerInfo;
import com.elrilia.entity.MusicInfo;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.mvp.view.base.IBaseView;

import java.util.List;

public interface HomeContract {
    interface Presenter extends BasePresenter {
        void getHomeList();
    }

    interface View extends IBaseView {
        void showBannerView(List<BannerInfo> bannerList);
        void showMusicView(List<MusicInfo> musicList);
        void showRecommendView(List<String> recommendList);
    }
}
