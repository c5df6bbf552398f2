/*
 * Callback whose single method, confirm, receives a text string.
 */
package com.telnero.caizhidao.customview;

public interface DialogListener {
    void confirm(String text);
}
