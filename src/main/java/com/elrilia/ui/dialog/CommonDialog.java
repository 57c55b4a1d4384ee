/*
 * Shows a centred message in BaseDialog's content area and makes the negative button visible with
 * its label. Both texts are read while the dialog is created, so they have to be set before it is
 * first shown.
 */
package com.elrilia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 通用Dialog: a message with a negative (取消 unless set) and a positive button.
 */
public class CommonDialog extends BaseDialog {
    private String mContentText;
    private String mNegativeText = "取消";

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected View setContentView() {
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(mContentText);
        return message;
    }

    @Override
    protected void initContentView(View contentView) {
        btnNegative.setText(mNegativeText);
        btnNegative.setVisibility(View.VISIBLE);
    }

    public void setContentText(String text) {
        mContentText = text;
    }

    public void setNegativeButtonText(String text) {
        mNegativeText = text;
    }

    /**
     * Without a listener the negative button just dismisses, as BaseDialog handles that case.
     */
    public void setOnNegativeButtonClickListener(OnClickListener listener) {
        negativeListener = listener;
    }
}
