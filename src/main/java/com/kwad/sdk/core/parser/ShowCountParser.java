/*
 * Copies the showCount field of ShowCountInfo to and from JSON for the shared JsonParser
 * interface.
 */
package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShowCountParser implements JsonParser {
    /**
     * The model is cast without a check, so a model of another type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.bridge.model.ShowCountInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.bridge.model.ShowCountInfo) model, json);
    }

    private static void readFromJson(com.kwad.components.core.webview.bridge.model.ShowCountInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves the model unchanged. A missing key gives 0, and optInt also converts
        // numeric strings, so {"showCount":"3"} sets 3.
        model.showCount = json.optInt("showCount", 0);
    }

    private static JSONObject writeToJson(com.kwad.components.core.webview.bridge.model.ShowCountInfo model, JSONObject json) {
        if (json == null) {
            // Without a target object a new one is made. Otherwise the field is added to the
            // caller's object, which is returned.
            json = new JSONObject();
        }
        JsonUtils.putValue(json, "showCount", model.showCount);
        return json;
    }
}
