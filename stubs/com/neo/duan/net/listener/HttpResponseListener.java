/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.net.listener;

import com.neo.duan.mvp.view.base.IBaseView;

/**
 * Turns the loader's codes into the view's loading, message and network-error calls, and hands the
 * parsed data of a success to onSuccess. The view may be null.
 */
public class HttpResponseListener implements IHttpListener {
    private final IBaseView mView;

    public HttpResponseListener(IBaseView view) {
        mView = view;
    }

    @Override
    public void onResponse(int code, Object data, String msg) {
        switch (code) {
            case 0:
                if (mView != null) mView.showLoading();
                break;
            case 1:
                if (mView != null) mView.hideLoading();
                onSuccess(data);
                break;
            case 2:
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg("请求失败");
                }
                break;
            case 3:
                if (mView != null) mView.hideLoading();
                break;
            case 4:
                if (mView != null) mView.showNetError();
                break;
        }
    }

    public void onSuccess(Object data) {
    }
}
