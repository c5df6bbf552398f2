/*
 * A single no-argument callback raised when a moments adapter's banner header is clicked.
 */
package com.telnero.caizhidao.interfaces;

public interface MomentsAdapterHeadClickListen {
    void bannerClickListen();
}
