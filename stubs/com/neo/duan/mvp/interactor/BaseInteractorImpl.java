/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.mvp.interactor;

/**
 * Interactors of the app extend this and send their requests through sendRequest.
 */
public abstract class BaseInteractorImpl implements BaseInteractor {
}
