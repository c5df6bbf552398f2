package com.telnero.caizhidao.utils;

/**
 * Type of the unused "toast" fields some presenters and adapters still declare; they show their
 * toasts through ToastUtil, so this class has no members.
 */
public class CustomToast {
}
