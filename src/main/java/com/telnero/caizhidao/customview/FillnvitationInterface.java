/*
 * Callback that receives the trimmed, non-empty invitation code on submit.
 */
package com.telnero.caizhidao.customview;

public interface FillnvitationInterface {
    void commit(String invitationCode);
}
