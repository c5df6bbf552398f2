/*
 * Empty marker interface that presenter contracts such as CircleContract.Presenter extend.
 */
package com.telnero.caizhidao.contract_listener;

public interface BasePresenter {

}
