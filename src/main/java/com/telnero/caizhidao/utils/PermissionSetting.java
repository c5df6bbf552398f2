package com.telnero.caizhidao.utils;

import android.content.Context;

/**
 * Created by the screens that ask for runtime permissions and kept in a field; nothing is called
 * on it yet, so it has only its constructor.
 */
public class PermissionSetting {

    public PermissionSetting(Context context) {
    }
}
