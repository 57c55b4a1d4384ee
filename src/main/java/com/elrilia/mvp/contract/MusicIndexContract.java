/*
 * Pairs the music index screen with its presenter: getMusicList starts the load, and the view
 * receives the list.
 */
package com.elrilia.mvp.contract;

import com.elrilia.entity.MusicInfo;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.mvp.view.base.IBaseView;

import java.util.List;

public interface MusicIndexContract {
    interface Presenter extends BasePresenter {
        void getMusicList();
    }

    interface View extends IBaseView {
        void showMusicView(List<MusicInfo> musicList);
    }
}
