/*
 * Single callback that receives a loaded result as an untyped Object, which receivers must cast.
 */
package com.telnero.caizhidao.contract_listener;

public interface IDataRequestListener {
    void loadSuccess(Object data);

}
