/*
 * Draws its index strings in rows of equal height and maps the y of a touch to one of them. The
 * song list given to setmSourceDatas is kept, tagged and sorted in place, and its positions are
 * used directly as list positions, so the adapter must show that same list. setNeedRealIndex has
 * to be called before setmSourceDatas, since only that call rebuilds the strings.
 */
package com.elrilia.ui.widget.IndexBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrilia.entity.MusicInfo;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 侧边索引栏: the letters of the songs' names, top to bottom. setmSourceDatas gives each song the
 * letter of its name (pinyin for Chinese, '#' for names that start with neither a letter nor a
 * Chinese character) and sorts the list in place by it, '#' last. Touching a letter shows it in
 * the hint view and scrolls the list to the first song under it.
 */
public class IndexBar extends View {
    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * All 27 entries by default; with real indexing off it stays that way, and touching a letter
     * that no song has shows the hint without scrolling.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    private List<MusicInfo> mSourceDatas = new ArrayList<>();
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<MusicInfo> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (MusicInfo info : sourceDatas) {
            info.setIndexTag(getIndexTag(info.getName()));
        }
        // The sort is stable, so songs keep their order within a letter; tags #, B, A rank 26, 1,
        // 0 and come out A, B, #.
        Collections.sort(sourceDatas, (a, b) -> order(a.getIndexTag()) - order(b.getIndexTag()));
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (MusicInfo info : sourceDatas) {
                // Walking the sorted list keeps the entries in A–Z order with # last, each once;
                // an empty song list leaves none, which turns off drawing and touch handling.
                if (!mIndexDatas.contains(info.getIndexTag())) {
                    mIndexDatas.add(info.getIndexTag());
                }
            }
        }
        requestLayout();
        return this;
    }

    private static int order(String tag) {
        // getIndexTag only returns A–Z or #, all in ALL_INDEX, so this is never -1 for tagged
        // songs.
        return Arrays.asList(ALL_INDEX).indexOf(tag);
    }

    /**
     * The upper-case first letter of the name, in pinyin for a Chinese character; otherwise '#'.
     */
    static String getIndexTag(String name) {
        if (name == null || name.trim().isEmpty()) return "#";
        char first = name.trim().charAt(0);
        // Null for a character that is not Chinese; for a Chinese one, its readings with tone
        // digits, e.g. 中 gives zhong1 and the tag Z; only the first reading counts.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        first = Character.toUpperCase(first);
        // Digits, symbols and accented letters end as #: "3D" gives #, "abc" gives A.
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        float itemHeight = (float) getHeight() / mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Places the midpoint of the text box at the middle of row i: with top negative and
            // bottom positive, a row height of 20, top −11 and bottom 3 give a baseline 14 below
            // the row's top.
            float baseline = itemHeight * i + (itemHeight - metrics.bottom - metrics.top) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Height 540 with 27 entries and y 100 gives 100/540·27 = 5, which is F.
                int index = (int) (event.getY() / getHeight() * mIndexDatas.size());
                // A move may leave the view, giving y below 0 or past the height, so the index is
                // held to the first or last entry.
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                // The list is sorted by tag, so the first match is where that letter's group
                // starts.
                for (int i = 0; i < mSourceDatas.size(); i++) {
                    if (tag.equals(mSourceDatas.get(i).getIndexTag())) {
                        if (mLayoutManager != null) mLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                // Returning true for DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            default:
                // UP and CANCEL end here, hiding the hint when the finger lifts.
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(GONE);
                return true;
        }
    }
}
