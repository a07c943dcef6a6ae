// Stand-in for the ad SDK's JsonUtils (not served by any reachable registry): only the putValue overload called here.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static void putValue(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.printStackTraceOnly(e);
        }
    }
}
