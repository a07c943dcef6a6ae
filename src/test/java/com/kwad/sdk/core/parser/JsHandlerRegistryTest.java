/*
 * Checks that JsHandlerRegistry.registerHandlers fills JsonParserHolder's shared
 * model-class-to-parser map, and that ShowCountParser reads and writes the showCount field both
 * ways.
 */
package com.kwad.sdk.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.components.core.webview.bridge.model.ShowCountInfo;
import com.kwad.components.core.webview.data.CardData;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.info.UserInfo;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsHandlerRegistryTest {
    @Test
    public void registerHandlersMapsEveryListedClassToItsParser() {
        Map<Class<? extends JsonModel>, JsonParser> map = JsonParserHolder.getParserMap();
        // The map is shared, so clearing it first makes the size check count only what
        // registerHandlers adds.
        map.clear();

        JsHandlerRegistry.registerHandlers();

        // 80 is the number of distinct model classes registered; adding or removing a registration
        // means changing this count.
        assertEquals(80, map.size());
        assertSame(ShowCountParser.class, map.get(ShowCountInfo.class).getClass());
        assertSame(UserBasicParser.class, map.get(UserInfo.Basic.class).getClass());
        assertSame(UserExtraParser.class, map.get(UserInfo.Extra.class).getClass());
        assertSame(VideoPositionParser.class,
                map.get(WebCardVideoPositionHandler.VideoPosition.class).getClass());
        assertSame(KSAdJSCornerModelParser.class,
                map.get(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class).getClass());
        assertSame(CardDataItemParser.class, map.get(CardData.Item.class).getClass());
    }

    @Test
    public void showCountParserReadsAndWritesShowCount() throws Exception {
        ShowCountParser parser = new ShowCountParser();
        ShowCountInfo info = new ShowCountInfo();
        info.showCount = 7;

        // A null object leaves the field alone, but an empty object sets it to 0, so a missing key
        // resets the value rather than keeping the old one.
        parser.parseJson(info, null);
        assertEquals(7, info.showCount);
        parser.parseJson(info, new JSONObject());
        assertEquals(0, info.showCount);
        parser.parseJson(info, new JSONObject("{\"showCount\":3}"));
        assertEquals(3, info.showCount);

        // With null as the second argument, toJson still returns an object holding the field.
        JSONObject out = parser.toJson(info, null);
        assertEquals(3, out.getInt("showCount"));
    }
}
