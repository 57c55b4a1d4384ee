/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.mvp.present;

import com.neo.duan.mvp.interactor.BaseInteractor;
import com.neo.duan.mvp.view.base.IBaseView;

/**
 * A presenter holds its view and the interactor that fetches its data.
 */
public abstract class BasePresenterImpl<V extends IBaseView, I extends BaseInteractor> implements BasePresenter {
    protected V view;
    protected I interactor;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
