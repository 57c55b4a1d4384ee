/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.utils.ScreenUtils;

/**
 * A clickable row: its label is the android:text of its layout tag, the right text is set in code.
 */
public class ClickItemView extends LinearLayout {
    private final TextView mRightText;

    public ClickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) ScreenUtils.dpToPx(context, 16);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        TextView label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(array.getText(0));
        array.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mRightText = new TextView(context);
        mRightText.setTextColor(Color.GRAY);
        addView(mRightText);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }
}
