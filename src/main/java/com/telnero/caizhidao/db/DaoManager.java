package com.telnero.caizhidao.db;

import android.content.Context;

import com.telnero.caizhidao.gen.DaoMaster;
import com.telnero.caizhidao.gen.DaoSession;

/**
 * Holds the process-wide greenDAO session of the local database, opened on first use from the
 * application context of the caller.
 */
final class DaoManager {
    private static final String DB_NAME = "caizhidao.db";
    private static DaoSession daoSession;

    private DaoManager() {
    }

    static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
