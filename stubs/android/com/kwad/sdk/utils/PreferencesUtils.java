// Stand-in for the ad SDK's PreferencesUtils (not served by any reachable registry): private preferences by name.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {
    private static Context sContext;

    /**
     * Called with the application in MApp.onCreate.
     */
    public static void init(Context context) {
        sContext = context;
    }

    /**
     * Returns null before init.
     */
    public static SharedPreferences getSharedPreferences(String name) {
        return sContext == null ? null : sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
