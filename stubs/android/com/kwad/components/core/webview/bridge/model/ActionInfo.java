// Stand-in for the ad SDK's ActionInfo (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

public class ActionInfo implements JsonModel {
}
