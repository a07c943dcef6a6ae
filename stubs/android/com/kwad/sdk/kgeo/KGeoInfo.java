// Stand-in for the ad SDK's KGeoInfo (not served by any reachable registry): a JSON model with no fields.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.JsonModel;

public class KGeoInfo implements JsonModel {
}
