/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.mvp.present;

/**
 * What a screen's presenter is.
 */
public interface BasePresenter {
}
