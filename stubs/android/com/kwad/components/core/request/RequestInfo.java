// Stand-in for the ad SDK's RequestInfo (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.request;

import com.kwad.sdk.core.JsonModel;

public class RequestInfo implements JsonModel {
}
