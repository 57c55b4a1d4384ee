/*
 * Loads the home data through AppInteractorImpl and splits the parsed HomeInfo into its banner and
 * music lists for the view. The listener is built with the view, and it forwards the parsed result
 * to onSuccess.
 */
package com.elrilia.mvp.present;

import com.elrilia.entity.HomeInfo;
import com.elrilia.mvp.contract.HomeContract;
import com.elrilia.mvp.interactor.AppInteractor;
import com.elrilia.mvp.interactor.AppInteractorImpl;
import com.neo.duan.mvp.present.BasePresenterImpl;
import com.neo.duan.net.listener.HttpResponseListener;

public class HomePresenter extends BasePresenterImpl<HomeContract.View, AppInteractor> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View view) {
        super(view);
        // Sets the interactor field of the base class, which getHomeList relies on.
        interactor = new AppInteractorImpl();
    }

    @Override
    public void getHomeList() {
        interactor.getHomeList(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // A view that has become null or an empty result ends the callback without
                // updating the screen.
                if (HomePresenter.this.view == null || data == null) {
                    return;
                }
                // The cast holds because getHomeList in AppInteractorImpl declares HomeInfo as the
                // response class.
                HomeInfo homeInfo = (HomeInfo) data;
                HomePresenter.this.view.showBannerView(homeInfo.getBanner());
                HomePresenter.this.view.showMusicView(homeInfo.getMusic());
            }
        });
    }
}
