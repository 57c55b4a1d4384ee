/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.net.response;

/**
 * What a server's whole response body is parsed into.
 */
public interface IServerResponse {
}
