/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.BasePage;

/**
 * A screen with a title bar above its content. onCreate runs initIntentData, initTop,
 * initLayouts, initViews, initPresenter, initListeners and initData in that order.
 */
public abstract class BaseAppActivity<P extends BasePresenter> extends AppCompatActivity implements BasePage {
    protected Context mContext;
    protected P mPresenter;
    protected View mContentView;
    private PageView mPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPageView = new PageView(this);
        super.setContentView(mPageView);
        initIntentData(getIntent());
        initTop();
        initLayouts();
        initViews();
        mPresenter = initPresenter();
        initListeners();
        initData();
    }

    @Override
    public PageView getPageView() {
        return mPageView;
    }

    public void initIntentData(Intent intent) {
    }

    public abstract P initPresenter();

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, mPageView.content, false));
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        mPageView.setContent(view);
    }

    public void closeActivity() {
        finish();
    }
}
