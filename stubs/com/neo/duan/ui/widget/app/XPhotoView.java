/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.widget.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.neo.duan.manager.ImageManager;
import com.neo.duan.ui.widget.photoview.PhotoViewAttacher;

/**
 * A photo that grows from the rectangle of the thumbnail it was opened from (transformIn) and
 * shrinks back to it (transformOut); OnTransformListener hears 1 or 2 when either ends. Taps go to
 * the OnPhotoTapListener, a long press to the long-click listener.
 */
public class XPhotoView extends ImageView {
    public static final int MODE_IN = 1;
    public static final int MODE_OUT = 2;

    private final GestureDetector mGestureDetector;
    private int mOriginWidth;
    private int mOriginHeight;
    private int mOriginX;
    private int mOriginY;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;
    private OnTransformListener mOnTransformListener;

    public XPhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (mOnPhotoTapListener == null) return;
        Drawable drawable = getDrawable();
        RectF photo = null;
        if (drawable != null) {
            photo = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(photo);
            photo.offset(getPaddingLeft(), getPaddingTop());
        }
        if (photo != null && photo.contains(x, y)) {
            mOnPhotoTapListener.onPhotoTap(this, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
        } else {
            mOnPhotoTapListener.onOutsidePhotoTap();
        }
    }

    public void setImageUrl(String url) {
        ImageManager.getInstance().display(this, url);
    }

    /**
     * The thumbnail's size and its position on screen.
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        mOriginWidth = width;
        mOriginHeight = height;
        mOriginX = locationX;
        mOriginY = locationY;
    }

    public void transformIn() {
        transform(0f, 1f, MODE_IN);
    }

    public void transformOut() {
        transform(1f, 0f, MODE_OUT);
    }

    private void transform(float from, float to, int mode) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnTransformListener != null) {
                    mOnTransformListener.onTransform(mode);
                }
            }
        });
        animator.start();
    }

    /**
     * 0 puts the view over the thumbnail's rectangle, 1 where its layout puts it.
     */
    private void applyProgress(float progress) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float left = location[0] - getTranslationX();
        float top = location[1] - getTranslationY();
        float startScaleX = mOriginWidth / (float) Math.max(getWidth(), 1);
        float startScaleY = mOriginHeight / (float) Math.max(getHeight(), 1);
        setPivotX(0);
        setPivotY(0);
        setScaleX(startScaleX + (1 - startScaleX) * progress);
        setScaleY(startScaleY + (1 - startScaleY) * progress);
        setTranslationX((mOriginX - left) * (1 - progress));
        setTranslationY((mOriginY - top) * (1 - progress));
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    public void setOnTransformListener(OnTransformListener listener) {
        mOnTransformListener = listener;
    }

    public interface OnTransformListener {
        void onTransform(int mode);
    }
}
