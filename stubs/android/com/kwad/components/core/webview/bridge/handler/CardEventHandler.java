// Stand-in for the ad SDK's CardEventHandler (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.bridge.handler;

import com.kwad.sdk.core.JsonModel;

public final class CardEventHandler {
    public static class Result implements JsonModel {
    }
}
