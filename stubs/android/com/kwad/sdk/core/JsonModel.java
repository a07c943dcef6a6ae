// Stand-in for the ad SDK's JsonModel (not served by any reachable registry): the marker of a JSON model.
package com.kwad.sdk.core;

public interface JsonModel {
}
