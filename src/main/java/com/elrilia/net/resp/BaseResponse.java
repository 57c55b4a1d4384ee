package com.elrilia.net.resp;

import com.neo.duan.net.response.IServerResponse;

/**
 * 响应基类: the server wraps its payload as {"data": …}.
 */
public class BaseResponse implements IServerResponse {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
