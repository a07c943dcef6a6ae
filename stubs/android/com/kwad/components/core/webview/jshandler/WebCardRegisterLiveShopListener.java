// Stand-in for the ad SDK's WebCardRegisterLiveShopListener (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public final class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo implements JsonModel {
    }
}
