// Stand-in for the ad SDK's ExtraConfig (not served by any reachable registry): a JSON model with no fields.
package com.kwad.sdk.extra.config.model;

import com.kwad.sdk.core.JsonModel;

public class ExtraConfig implements JsonModel {
}
