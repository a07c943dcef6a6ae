// Stand-in for the ad SDK's JsonParser (not served by any reachable registry): reads a model from JSON and writes it back.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
