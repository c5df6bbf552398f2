/*
 * Opens and closes the soft keyboard for a given input field through the system
 * InputMethodManager.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public class CommonUtils {

    public static void showSoftInput(Context context, EditText editText) {
        // The input method serves the focused view, so focus comes first; SHOW_IMPLICIT lets the
        // system decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field must be attached to a window for its token to be valid.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
