/*
 * Common view callbacks that show or hide a loading prompt with a message and show an error
 * message.
 */
package com.telnero.caizhidao.contract_listener;

public interface BaseView {

    // 提示框
    void showLoading(String msg);

    void hideLoading();

    void showError(String errorMsg);

}
