// Stand-in for the ad SDK's JsonParserHolder (not served by any reachable registry): the parser of each model class.
package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonParserHolder {
    private static final Map<Class<? extends JsonModel>, JsonParser> PARSER_MAP = new ConcurrentHashMap<>();

    public static Map<Class<? extends JsonModel>, JsonParser> getParserMap() {
        return PARSER_MAP;
    }
}
