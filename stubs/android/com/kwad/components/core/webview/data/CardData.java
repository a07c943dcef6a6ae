// Stand-in for the ad SDK's CardData (not served by any reachable registry): only its JSON models, which have no fields.
package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.JsonModel;

public final class CardData {
    public static class Group implements JsonModel {
    }

    public static class Item implements JsonModel {
    }
}
