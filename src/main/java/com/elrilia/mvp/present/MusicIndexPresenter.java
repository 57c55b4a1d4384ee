/*
 * Builds the music index list from the local database rather than through the interactor. It reads
 * every stored MusicInfo, turns each comma-separated image string into a list, reverses the order
 * and hands the result to the view, all on the calling thread.
 */
package com.elrilia.mvp.present;

import android.text.TextUtils;

import com.elrilia.App;
import com.elrilia.db.MusicDao;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.elrilia.mvp.contract.MusicIndexContract;
import com.elrilia.mvp.interactor.AppInteractor;
import com.elrilia.mvp.interactor.AppInteractorImpl;
import com.neo.duan.mvp.present.BasePresenterImpl;
import com.neo.duan.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MusicIndexPresenter extends BasePresenterImpl<MusicIndexContract.View, AppInteractor> implements MusicIndexContract.Presenter {

    public MusicIndexPresenter(MusicIndexContract.View view) {
        super(view);
        interactor = new AppInteractorImpl();
    }

    @Override
    public void getMusicList() {
        // A new DAO is created on each call from the App instance.
        MusicDao musicDao = new MusicDaoImpl(App.getInstance());
        List<MusicInfo> list = musicDao.getAll();
        // A null or empty result becomes a new empty list, so the loop and the reverse still run
        // and the view receives an empty list.
        list = ListUtils.isEmpty(list) ? new ArrayList<>() : list;
        for (MusicInfo musicInfo : list) {
            // imageUrl is one comma-separated string, e.g. "a.jpg,b.jpg" becomes ["a.jpg",
            // "b.jpg"], and "" no URL. It is copied into an ArrayList because Arrays.asList is
            // fixed-size.
            String[] imgUrls = musicInfo.getImageUrl().split(",");
            List<String> listImgs = new ArrayList<>();
            if (!TextUtils.isEmpty(musicInfo.getImageUrl())) listImgs.addAll(Arrays.asList(imgUrls));
            musicInfo.setImageUrls(listImgs);
        }
        // Reverses, in place, the order that getAll returned.
        Collections.reverse(list);
        // Without a view nothing is shown. Otherwise the loading indicator is hidden before the
        // list is displayed.
        if (view != null) {
            view.hideLoading();
            view.showMusicView(list);

        }
    }
}
