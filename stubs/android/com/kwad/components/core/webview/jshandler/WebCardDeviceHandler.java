// Stand-in for the ad SDK's WebCardDeviceHandler (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public final class WebCardDeviceHandler {
    public static class Result implements JsonModel {
    }
}
