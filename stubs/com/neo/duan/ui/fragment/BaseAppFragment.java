/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.BasePage;

/**
 * A tab with a title bar above its content: initTop and initLayouts build the view, then
 * initViews, initPresenter, initListeners and initData run once it is created.
 */
public abstract class BaseAppFragment<P extends BasePresenter> extends Fragment implements BasePage {
    protected Context mContext;
    protected P mPresenter;
    protected View mContentView;
    private PageView mPageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mPageView = new PageView(mContext);
        initTop();
        initLayouts();
        return mPageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        mPresenter = initPresenter();
        initListeners();
        initData();
    }

    @Override
    public PageView getPageView() {
        return mPageView;
    }

    public abstract P initPresenter();

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutResID, mPageView.content, false));
    }

    public void setContentView(View view) {
        mContentView = view;
        mPageView.setContent(view);
    }
}
