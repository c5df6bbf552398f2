/*
 * Row tap and long-press callbacks keyed by position; the long-press callback returns a boolean.
 */
package com.telnero.caizhidao.contract_listener;

public interface RecycleViewItemListener {

    //单击
    void onItemClick(int position);

    //长按
    boolean onItemLongClick(int position);

}
