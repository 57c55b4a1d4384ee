/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.neo.duan.mvp.view.base.IBaseView;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.ToastUtil;

/**
 * What BaseAppActivity and BaseAppFragment share: a title bar above the content, a loading
 * indicator over it, the steps of their lifecycle and the view calls. Colours are given as
 * resource ids.
 */
public interface BasePage extends IBaseView {
    PageView getPageView();

    void initTop();

    void initLayouts();

    void initViews();

    void initListeners();

    void initData();

    default void enableTop(boolean enable) {
        getPageView().titleBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    default void enableTitle(boolean enable, String title) {
        getPageView().titleBar.setTitle(enable ? title : "");
    }

    default void enableBack(boolean enable) {
        getPageView().titleBar.enableBack(enable);
    }

    default void enableBottomLine(boolean enable) {
        getPageView().titleBar.enableBottomLine(enable);
    }

    default void setTopBarBackgroundColor(int colorRes) {
        getPageView().titleBar.setBackgroundColor(ContextCompat.getColor(getPageView().getContext(), colorRes));
    }

    default void setTopBarTitleColor(int colorRes) {
        getPageView().titleBar.setTitleColor(ContextCompat.getColor(getPageView().getContext(), colorRes));
    }

    default void setBackgroundColor(int colorRes) {
        getPageView().setBackgroundColor(ContextCompat.getColor(getPageView().getContext(), colorRes));
    }

    default void setOnBackListener(CommonTitleBarView.OnBackListener listener) {
        getPageView().titleBar.setOnBackListener(listener);
    }

    @Override
    default void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    default void showLoading() {
        getPageView().loading.setVisibility(View.VISIBLE);
    }

    @Override
    default void hideLoading() {
        getPageView().loading.setVisibility(View.GONE);
    }

    @Override
    default void showNetError() {
        showMsg("网络不可用，请检查网络");
    }

    class PageView extends LinearLayout {
        public final CommonTitleBarView titleBar;
        public final FrameLayout content;
        public final ProgressBar loading;

        public PageView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            titleBar = new CommonTitleBarView(context);
            addView(titleBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            content = new FrameLayout(context);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            loading = new ProgressBar(context);
            loading.setVisibility(GONE);
            content.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }

        /**
         * Puts the screen's content below the loading indicator.
         */
        public void setContent(View view) {
            content.removeViews(0, content.getChildCount() - 1);
            content.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
