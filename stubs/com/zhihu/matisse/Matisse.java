// Stand-in for Matisse (com.zhihu.matisse): not the library, only what the app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick pictures (or videos) on the device through Android's own picker:
 * Matisse.from(activity).choose(types)...forResult(requestCode), then obtainResult(data) in
 * onActivityResult. The system picker does not enforce the maximum counts.
 */
public final class Matisse {

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /** The Uris the user chose, from the picker's result intent. */
    public static List<Uri> obtainResult(Intent data) {
        // Reads the picked Uris from the intent's ClipData or its data Uri, unlike Matisse, which
        // returns them in an extra set by its own gallery.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The settings of one pick. */
    public static final class SelectionCreator {
        private final Activity mActivity;
        private final Set<MimeType> mMimeTypes;
        private boolean mCountable;
        private int mMaxSelectable = 1;
        private int mMaxImageSelectable;
        private int mMaxVideoSelectable;
        private boolean mCapture;
        private CaptureStrategy mCaptureStrategy;
        private PicassoEngine mImageEngine;

        SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
            mActivity = activity;
            mMimeTypes = mimeTypes;
        }

        /**
         * Only stored: the system picker shows no numbered checks, unlike Matisse's gallery.
         */
        public SelectionCreator countable(boolean countable) {
            mCountable = countable;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
            mMaxImageSelectable = maxImageSelectable;
            mMaxVideoSelectable = maxVideoSelectable;
            return this;
        }

        /**
         * Only stored: forResult opens no camera entry, unlike Matisse, whose gallery offers one
         * when this is true.
         */
        public SelectionCreator capture(boolean enable) {
            mCapture = enable;
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
            mCaptureStrategy = captureStrategy;
            return this;
        }

        public SelectionCreator imageEngine(PicassoEngine imageEngine) {
            mImageEngine = imageEngine;
            return this;
        }

        /** Opens the system picker for the chosen types; the result comes to onActivityResult. */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mMimeTypes.size()];
            boolean imagesOnly = true;
            int i = 0;
            for (MimeType mimeType : mMimeTypes) {
                types[i++] = mimeType.getMimeType();
                imagesOnly &= mimeType.getMimeType().startsWith("image/");
            }
            if (imagesOnly) {
                intent.setType("image/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            int max = Math.max(mMaxSelectable, Math.max(mMaxImageSelectable, mMaxVideoSelectable));
            if (max > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
