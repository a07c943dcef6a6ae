// Stand-in for the ad SDK's PageParams (not served by any reachable registry): a JSON model with no fields.
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.JsonModel;

public class PageParams implements JsonModel {
}
