/*
 * Builds a vertical list of centred rows, one per string given to setMenu, and a tap hands the
 * dialog, the row's text and its index to the listener. The rows are made once while the dialog is
 * created, so setMenu has to come before it is shown; without setMenu the list stays empty.
 * initContentView hides the positive button and the divider, leaving only the menu.
 */
package com.elrilia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.utils.ScreenUtils;

/**
 * 选择菜单Dialog: one row per menu item; a tap hands the item and its position to the listener.
 */
public class SelectMenuDialog extends BaseDialog {
    private String[] mItems = new String[0];
    private OnMenuItemClickListener mListener;

    public SelectMenuDialog(Context context) {
        super(context);
    }

    public void setMenu(String[] items, OnMenuItemClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    protected View setContentView() {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        // 14 dp on every side, converted to pixels for the screen's density.
        int padding = (int) ScreenUtils.dpToPx(getContext(), 14);
        for (int i = 0; i < mItems.length; i++) {
            // A final copy per row lets each lambda report its own index; the third row always
            // gives 2.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mItems[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> mListener.onMenuItemClick(this, mItems[position], position));
            menu.addView(item);
        }
        return menu;
    }

    @Override
    protected void initContentView(View contentView) {
        btnButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(SelectMenuDialog dialog, String item, int position);
    }
}
