/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.ui.widget.photoview;

import android.view.View;

/**
 * Holds the tap listener type of XPhotoView.
 */
public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /**
         * A tap on the photo; x and y are fractions of the photo's width and height.
         */
        void onPhotoTap(View view, float x, float y);

        /**
         * A tap beside the photo.
         */
        void onOutsidePhotoTap();
    }
}
