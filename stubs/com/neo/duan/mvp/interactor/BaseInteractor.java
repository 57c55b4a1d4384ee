/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.mvp.interactor;

import com.neo.duan.net.listener.IHttpListener;
import com.neo.duan.net.request.IBaseRequest;

public interface BaseInteractor {
    void sendRequest(IBaseRequest request, IHttpListener listener);
}
