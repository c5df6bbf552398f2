// Stand-in for Matisse (com.zhihu.matisse): not the library, only what the app calls.
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker would be saved: public storage or not, and the FileProvider
 * authority. Kept as a setting only.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
