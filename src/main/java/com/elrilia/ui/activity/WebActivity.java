/*
 * Shows a web page in a WebView, with the title and URL taken from intent extras. Back from the
 * title bar or the back key first steps through the WebView's history and closes the screen only
 * when there is none left. onDestroy removes the WebView from its parent and destroys it.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elrilia.R;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;

public class WebActivity extends BaseActivity {

    /**
     * Extra keys shared by getActivityIntent and initIntentData.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    private WebView mWebView;
    private ViewGroup mLayoutRoot;

    private String mTitle;
    private String mUrl;

    public static Intent getActivityIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    public void initIntentData(Intent intent) {
        mTitle = intent.getStringExtra(TITLE);
        mUrl = intent.getStringExtra(URL);
    }

    @Override
    public void initTop() {
        if (TextUtils.isEmpty(mTitle)) {
            // A missing title becomes an empty string before it reaches enableTitle.
            mTitle = "";
        }
        enableTitle(true, mTitle);
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                // mWebView is assigned in initViews, so this handler relies on the views being set
                // up before the first back tap.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    closeActivity();
                }
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initViews() {
        // These views are looked up by hand rather than through @BindView.
        mWebView = findViewById(R.id.act_web_view);
        mLayoutRoot = findViewById(R.id.layout_web_root_view);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page still has
        // history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent and cleared before destroy is called last.
            mLayoutRoot.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.clearView();
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
    }
}
