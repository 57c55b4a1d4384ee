/*
 * Draws a light grey band holding a row's index tag above every list row that begins a new tag
 * group, and reserves the band's height above that row. Both getItemOffsets and onDraw ask
 * hasHeader, which uses the RecyclerView adapter position as an index into mDatas, so mDatas must
 * hold the same rows in the same order as the adapter, or bands land on the wrong rows.
 */
package com.elrilia.ui.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.elrilia.entity.MusicInfo;

import java.util.List;

/**
 * 悬浮栏: a header with the index letter above the first song of each letter.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPadding;
    private List<MusicInfo> mDatas;

    public SuspensionDecoration(Context context, List<MusicInfo> datas) {
        mDatas = datas;
        // 24dp converted to pixels with the screen density; at density 2 this is 48px, giving 24px
        // padding and 24px text.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        mPadding = mTitleHeight / 2;
        mPaint.setTextSize(mTitleHeight / 2f);
    }

    /**
     * Later offset and draw passes read the new list; returns this so calls can be chained.
     */
    public SuspensionDecoration setmDatas(List<MusicInfo> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * True for the first song of its letter.
     */
    private boolean hasHeader(int position) {
        // getChildAdapterPosition gives -1 for a view with no adapter position, and this check
        // turns that into "no header" instead of an index error.
        if (position < 0 || position >= mDatas.size()) return false;
        String tag = mDatas.get(position).getIndexTag();
        // Tags A, A, K give headers at positions 0 and 2; a row with a null tag never gets one.
        return tag != null && (position == 0 || !tag.equals(mDatas.get(position - 1).getIndexTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, pushing the row down by the band height and leaving the gap
        // that onDraw paints.
        outRect.set(0, hasHeader(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so bands are drawn only for rows currently laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasHeader(position)) {
                int bottom = child.getTop();
                mPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
                // The band fills the gap from the row's top up by mTitleHeight, inside the
                // parent's horizontal padding.
                c.drawRect(parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
                mPaint.setColor(Color.DKGRAY);
                // The baseline centres the text in the band: with 48px height and 24px text it
                // sits 12px above the row's top, minus the font descent.
                c.drawText(mDatas.get(position).getIndexTag(), parent.getPaddingLeft() + mPadding,
                        bottom - (mTitleHeight - mPaint.getTextSize()) / 2 - mPaint.descent(), mPaint);
            }
        }
    }
}
