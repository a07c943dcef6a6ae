// Stand-in for the ad SDK's ConvertInfo (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

public class ConvertInfo implements JsonModel {
}
