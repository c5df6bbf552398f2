// Stand-in for XBanner (com.stx.xhb.xbanner): not the library, only what the app calls.
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page transitions an XBanner can use.
 */
public enum Transformer {
    /** The page fades out as it slides away and in as it slides in. */
    Alpha {
        @Override
        public ViewPager.PageTransformer create() {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
                }
            };
        }
    };

    public abstract ViewPager.PageTransformer create();
}
