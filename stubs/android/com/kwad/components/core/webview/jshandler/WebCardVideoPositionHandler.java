// Stand-in for the ad SDK's WebCardVideoPositionHandler (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public final class WebCardVideoPositionHandler {
    public static class VideoPosition implements JsonModel {
        public static class KSAdJSCornerModel implements JsonModel {
        }
    }
}
