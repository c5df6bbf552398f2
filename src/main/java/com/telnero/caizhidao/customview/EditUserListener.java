/*
 * Callback through which EditUserDialog returns its confirmed value in every mode.
 */
package com.telnero.caizhidao.customview;

public interface EditUserListener {

    /**
     * 确认
     */
    void confirm(String userName);

}
