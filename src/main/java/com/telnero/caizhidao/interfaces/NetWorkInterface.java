/*
 * A pair of callbacks telling the implementer whether a network is available or not.
 */
package com.telnero.caizhidao.interfaces;

public interface NetWorkInterface {
    //有网回调
    void isNet();
    //无网回调
    void noNet();
}
