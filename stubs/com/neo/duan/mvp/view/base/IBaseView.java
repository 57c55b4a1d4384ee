/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.mvp.view.base;

/**
 * What every screen shows while a request runs and when it ends.
 */
public interface IBaseView {
    void showMsg(String msg);

    void showLoading();

    void hideLoading();

    void showNetError();
}
