// Stand-in for the ad SDK's Logger (not served by any reachable registry): only printStackTraceOnly.
package com.kwad.sdk.core.log;

public final class Logger {
    public static void printStackTraceOnly(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
