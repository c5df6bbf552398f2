/*
 * A single no-argument callback, toBackNum, raised by a recommend item click.
 */
package com.telnero.caizhidao.interfaces;

public interface MainContentRecommendItemClickListen {
    void toBackNum();
}
