// Stand-in for the ad SDK's PageSize (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.JsonModel;

public class PageSize implements JsonModel {
}
