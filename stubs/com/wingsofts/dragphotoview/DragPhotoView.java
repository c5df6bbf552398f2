// Stand-in for DragPhotoView (com.wingsofts.dragphotoview): not the library, only what the app calls.
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A PhotoView meant to be dragged away to close; the app only uses its OnExitListener type.
 */
public class DragPhotoView extends PhotoView {

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the view has been dragged away to close. */
    public interface OnExitListener {
        void onExit(DragPhotoView view);
    }
}
