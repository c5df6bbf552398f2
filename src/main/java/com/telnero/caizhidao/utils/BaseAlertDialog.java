package com.telnero.caizhidao.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Entry point for the app's plain alert dialogs (e.g. the permission rationale).
 */
public class BaseAlertDialog {

    /**
     * A builder for a support-library alert dialog, chained as setTitle/setMessage/buttons/show.
     */
    public static AlertDialog.Builder newBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
