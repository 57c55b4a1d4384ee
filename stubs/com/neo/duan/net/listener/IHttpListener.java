/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.net.listener;

/**
 * code: 0 start, 1 success (data parsed), 2 fail, 3 cancel, 4 no network.
 */
public interface IHttpListener {
    void onResponse(int code, Object data, String msg);
}
