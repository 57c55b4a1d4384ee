/*
 * Common base for the app's screens: once a content view is set, it applies the shared top-bar and
 * background styling and binds ButterKnife fields to that view.
 */
package com.elrilia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elrilia.R;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.activity.BaseAppActivity;

/**
 * 基础activity
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseAppActivity<P> {

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initBaseView();
        // Binding comes after super, so @BindView fields stay null until this runs.
        ButterKnife.bind(this, view);
    }

    private void initBaseView() {
        enableBottomLine(false);
        setTopBarBackgroundColor(R.color.green);
        setBackgroundColor(R.color.background);
        setTopBarTitleColor(android.R.color.white);
    }

}
