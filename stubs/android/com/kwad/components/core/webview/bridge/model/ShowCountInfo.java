// Stand-in for the ad SDK's ShowCountInfo (not served by any reachable registry): the model ShowCountParser fills.
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

public class ShowCountInfo implements JsonModel {
    public int showCount;
}
