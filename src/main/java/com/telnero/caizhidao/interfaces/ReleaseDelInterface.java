/*
 * A delete callback carrying an item position and an int flag that the caller picks.
 */
package com.telnero.caizhidao.interfaces;

public interface ReleaseDelInterface {

    void delClickListen(int position, int flag);
}
