/*
 * Base for API requests: holds a mutable parameter map and a cancel flag, and names BaseResponse
 * as the default server response class, which subclasses can override.
 */
package com.elrilia.net.req;

import com.elrilia.net.resp.BaseResponse;
import com.neo.duan.net.request.IBaseRequest;
import com.neo.duan.net.response.IServerResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求基类
 */
public abstract class BaseRequest implements IBaseRequest {

    private boolean isCancel;

    /**
     * getParams hands out this same map, so callers add request parameters by putting into it
     * directly.
     */
    private Map<String, Object> paramsMap = new HashMap<>();

    @Override
    public Map<String, Object> getParams() {
        return paramsMap;
    }

    /**
     * 设置对应的响应类型
     */
    @Override
    public Class<? extends IServerResponse> getServerResponseClazz() {
        return BaseResponse.class;
    }

    /**
     * 请求取消
     */
    @Override
    public void cancel() {
        isCancel = true;
    }

    /**
     * 请求是否被取消
     */
    @Override
    public boolean isCanceled() {
        return isCancel;
    }
}
