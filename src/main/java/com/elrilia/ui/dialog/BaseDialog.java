/*
 * Builds the dialog on the dialog_base layout when Android creates it: it finds the title, both
 * buttons and the divider, asks the subclass for its content view, inserts it into
 * fl_dialog_content, lets initContentView adjust the frame, then applies any title given earlier.
 * A button without a listener dismisses the dialog; with one, only the listener acts, so it must
 * dismiss if that is wanted. The window takes five sixths of the screen width.
 */
package com.elrilia.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elrilia.R;

/**
 * Dialog基类: a title, the content of setContentView(), a divider and the buttons. The negative
 * button stays hidden unless a subclass shows it.
 */
public abstract class BaseDialog extends android.app.Dialog {
    protected String titleStr;
    protected TextView tvTitle;
    protected TextView btnButton;
    protected TextView btnNegative;
    protected View divider;

    private OnClickListener mPositiveListener;
    protected OnClickListener negativeListener;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        tvTitle = findViewById(R.id.tv_dialog_title);
        btnButton = findViewById(R.id.btn_dialog_positive);
        btnNegative = findViewById(R.id.btn_dialog_negative);
        divider = findViewById(R.id.v_dialog_divider);
        btnButton.setOnClickListener(v -> {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
        btnNegative.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        });
        // Runs after the buttons and divider are found, so subclasses can change them in
        // initContentView.
        View contentView = setContentView();
        ((ViewGroup) findViewById(R.id.fl_dialog_content)).addView(contentView);
        initContentView(contentView);
        // Reapplies a title that was set before onCreate, when tvTitle was still null.
        setTitleText(titleStr);
        // A 1080 px wide screen gives a 900 px dialog; the height follows the content.
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 5 / 6,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The dialog's content.
     */
    protected abstract View setContentView();

    protected abstract void initContentView(View contentView);

    /**
     * Works before and after creation, since the title is always stored and only shown once the
     * view exists; a null or empty title hides the title row.
     */
    public void setTitleText(String title) {
        titleStr = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnPositiveButtonClickListener(OnClickListener listener) {
        mPositiveListener = listener;
    }
}
