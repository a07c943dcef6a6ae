// Stand-in for the ad SDK's WebCardBarHandler (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public final class WebCardBarHandler {
    public static class Params implements JsonModel {
    }

    public static class Result implements JsonModel {
    }
}
