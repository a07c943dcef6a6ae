// Stand-in for the ad SDK's WebCardRegisterLiveMessageListener (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public final class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList implements JsonModel {
        public static class AdLiveMessageItemInfo implements JsonModel {
        }
    }
}
