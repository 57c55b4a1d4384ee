/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.neo.duan.utils.ScreenUtils;

/**
 * The title bar above a screen: back button, title and a bottom line. Back closes the screen
 * unless an OnBackListener is set.
 */
public class CommonTitleBarView extends FrameLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final View mLine;
    private OnBackListener mOnBackListener;

    public CommonTitleBarView(Context context) {
        super(context);
        int height = (int) ScreenUtils.dpToPx(context, 48);
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setGravity(Gravity.CENTER);
        mBack.setPadding(height / 4, 0, height / 4, 0);
        mBack.setOnClickListener(v -> {
            if (mOnBackListener != null) {
                mOnBackListener.onBack();
            } else if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLine = new View(context);
        mLine.setBackgroundColor(Color.LTGRAY);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(height);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
        mBack.setTextColor(color);
    }

    public void enableBack(boolean enable) {
        mBack.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableBottomLine(boolean enable) {
        mLine.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }
}
