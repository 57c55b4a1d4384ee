/*
 * Builds an anonymous BaseRequest for each data load, with a fixed URL and a response class, and
 * hands it to the JsoupLoader singleton. The listener then receives the object that was parsed
 * into that class.
 */
package com.elrilia.mvp.interactor;

import com.elrilia.entity.HomeInfo;
import com.elrilia.entity.MusicListInfo;
import com.elrilia.net.JsoupLoader;
import com.elrilia.net.req.BaseRequest;
import com.neo.duan.mvp.interactor.BaseInteractorImpl;
import com.neo.duan.net.listener.IHttpListener;
import com.neo.duan.net.request.IBaseRequest;

public class AppInteractorImpl extends BaseInteractorImpl implements AppInteractor {

    @Override
    public void sendRequest(final IBaseRequest request, final IHttpListener listener) {
        JsoupLoader.getInstance().sendRequest(request, listener);
    }

    @Override
    public void getHomeList(IHttpListener listener) {
        // getResponseClazz tells JsoupLoader what to parse the response's data field into, so
        // HomePresenter's cast to HomeInfo depends on this.
        final BaseRequest request = new BaseRequest() {

            @Override
            public String getApi() {
                return "https://data.example/ApiCenter/raw/master/gtp/home.json";
            }

            @Override
            public Class getResponseClazz() {
                return HomeInfo.class;
            }
        };
        sendRequest(request, listener);
    }

    @Override
    public void getMusicList(IHttpListener listener) {
        // The response data is parsed into MusicListInfo.
        final BaseRequest request = new BaseRequest() {
            @Override
            public String getApi() {
                return "https://data.example/ApiCenter/raw/master/gtp/music_list.json";
            }

            @Override
            public Class getResponseClazz() {
                return MusicListInfo.class;
            }
        };
        sendRequest(request, listener);
    }
}
