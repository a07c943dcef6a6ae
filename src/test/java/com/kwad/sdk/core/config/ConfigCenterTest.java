/*
 * Tests ConfigCenter's static item registry under Robolectric: applying a JSON object to
 * registered items, saving their values and loading them back, and skipping an item whose stored
 * value has the wrong type. Each test follows the same order: register ConfigItem instances, then
 * apply JSON or write preferences, then save or load, then read getValue. Registered items and the
 * cached preferences are shared static state, so setUp empties both before every test.
 */
package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConfigCenterTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // PreferencesUtils gets this test's application before any ConfigCenter call uses
        // preferences.
        PreferencesUtils.init(context);
        // ConfigCenter is static: drop the items and the preferences of the previous test's application.
        ConfigCenter.itemsByKey.clear();
        ReflectionHelpers.setStaticField(ConfigCenter.class, "preferences", null);
    }

    @Test
    public void applyJsonChangesOnlyItemsWhoseKeyIsPresent() throws Exception {
        ConfigItem<Integer> count = new ConfigItem<>("count", 1);
        ConfigItem<String> name = new ConfigItem<>("name", "a");
        ConfigCenter.registerItem(count);
        ConfigCenter.registerItem(name);

        // "other" has no registered item and is ignored, and "name" is absent from the JSON, so it
        // keeps its default "a".
        ConfigCenter.applyJson(new JSONObject("{\"count\":5,\"other\":\"x\"}"));

        assertEquals(Integer.valueOf(5), count.getValue());
        assertEquals("a", name.getValue());
    }

    @Test
    public void saveThenLoadBringsValuesBack() throws Exception {
        ConfigCenter.registerItem(new ConfigItem<>("i", 1));
        ConfigCenter.registerItem(new ConfigItem<>("l", 1L));
        ConfigCenter.registerItem(new ConfigItem<>("b", false));
        ConfigCenter.registerItem(new ConfigItem<>("f", 1f));
        ConfigCenter.registerItem(new ConfigItem<>("s", "a"));
        // One value per stored type; 12345678901 is above Integer.MAX_VALUE (2147483647), so the
        // Long item must be saved as a long to come back whole, and 2.5 is exact as a float.
        ConfigCenter.applyJson(new JSONObject("{\"i\":7,\"l\":12345678901,\"b\":true,\"f\":2.5,\"s\":\"z\"}"));
        // saveConfig reports success with true; a false here means nothing was written.
        assertTrue(ConfigCenter.saveConfig(context));

        // Fresh items with the defaults read the saved values back.
        ConfigCenter.itemsByKey.clear();
        ConfigItem<Integer> i = new ConfigItem<>("i", 1);
        ConfigItem<Long> l = new ConfigItem<>("l", 1L);
        ConfigItem<Boolean> b = new ConfigItem<>("b", false);
        ConfigItem<Float> f = new ConfigItem<>("f", 1f);
        ConfigItem<String> s = new ConfigItem<>("s", "a");
        ConfigCenter.registerItem(i);
        ConfigCenter.registerItem(l);
        ConfigCenter.registerItem(b);
        ConfigCenter.registerItem(f);
        ConfigCenter.registerItem(s);
        // Loading reads each registered key from the saved preferences into the fresh item,
        // replacing its default.
        ConfigCenter.loadConfig(context);

        assertEquals(Integer.valueOf(7), i.getValue());
        assertEquals(Long.valueOf(12345678901L), l.getValue());
        assertEquals(Boolean.TRUE, b.getValue());
        assertEquals(Float.valueOf(2.5f), f.getValue());
        assertEquals("z", s.getValue());
    }

    @Test
    public void itemThatThrowsWhileLoadingIsSkipped() {
        // "count" is stored as a String, so the Integer item's getInt throws ClassCastException.
        context.getSharedPreferences("ksadsdk_config", Context.MODE_PRIVATE).edit()
                .putString("count", "bad")
                .putString("name", "b")
                .commit();
        ConfigItem<Integer> count = new ConfigItem<>("count", 1);
        ConfigItem<String> name = new ConfigItem<>("name", "a");
        ConfigCenter.registerItem(count);
        ConfigCenter.registerItem(name);

        // The values were written straight to "ksadsdk_config", so loadConfig must read that file;
        // "name" becoming "b" proves it does.
        ConfigCenter.loadConfig(context);

        // count keeps its default 1 because reading it threw, and name still loads, so one failing
        // item does not stop the rest.
        assertEquals(Integer.valueOf(1), count.getValue());
        assertEquals("b", name.getValue());
    }
}
