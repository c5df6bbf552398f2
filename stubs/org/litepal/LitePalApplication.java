// Stand-in for LitePal (org.litepal): not the library, only what the app calls.
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * An Application that keeps its application context for the database library. The app has no
 * LitePal tables, so nothing else is set up.
 */
public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
