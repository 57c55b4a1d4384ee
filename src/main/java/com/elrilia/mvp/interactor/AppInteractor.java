/*
 * Declares the two data loads, and each one reports its outcome to the given listener instead of
 * returning it.
 */
package com.elrilia.mvp.interactor;

import com.neo.duan.mvp.interactor.BaseInteractor;
import com.neo.duan.net.listener.IHttpListener;

public interface AppInteractor extends BaseInteractor {

    void getHomeList(IHttpListener listener);

    void getMusicList(IHttpListener listener);
}
