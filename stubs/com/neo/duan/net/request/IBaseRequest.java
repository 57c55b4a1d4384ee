/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.net.request;

import com.neo.duan.net.response.IServerResponse;

import java.util.Map;

public interface IBaseRequest {
    String getApi();

    Map<String, Object> getParams();

    /**
     * The class the whole response body is parsed into.
     */
    Class<? extends IServerResponse> getServerResponseClazz();

    /**
     * The class the body's data is parsed into.
     */
    Class getResponseClazz();

    void cancel();

    boolean isCanceled();
}
