package com.elrilia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrilia.R;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.fragment.BaseAppFragment;

/**
 * Every subclass gets the shared top-bar and background styling plus ButterKnife binding by going
 * through setContentView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseAppFragment<P> {
    private Unbinder mUnBinder;

    @Override
    public void setContentView(View contentView) {
        // The base class takes the view first, so the styling and the binding below work on the
        // content view it now holds.
        super.setContentView(contentView);
        initBaseView();
        // The binder is kept so onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, mContentView);
    }

    /**
     * 初始化基础布局样式
     */
    private void initBaseView() {
        enableBottomLine(false);
        setTopBarBackgroundColor(R.color.green);
        setBackgroundColor(R.color.background);
        setTopBarTitleColor(android.R.color.white);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null when setContentView was never called for this fragment.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
