// Stand-in for PhotoView 1.3 (uk.co.senab.photoview): not the library, only what the app calls.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Holds the tap listener type of a PhotoView.
 */
public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {
        /** A tap on the picture, at x and y as fractions (0 to 1) of its width and height. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the picture. */
        void onOutsidePhotoTap();
    }
}
