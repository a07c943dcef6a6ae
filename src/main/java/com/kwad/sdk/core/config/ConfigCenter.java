/*
 * Keeps a process-wide registry of config items grouped by JSON key, and moves their values
 * between a server JSON object (applyJson), the "ksadsdk_config" SharedPreferences file
 * (saveConfig, loadConfig, loadItem) and the items themselves. Items must be registered with
 * registerItem before these calls, because every pass walks only the keys already in itemsByKey.
 * The preferences handle is fetched lazily and reused by all persistence calls. Each item does its
 * own parsing, saving and loading.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.PreferencesUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigCenter {
    /**
     * Maps each key to the items bound to it. The concurrent map and copy-on-write sets let a pass
     * iterate while other threads register items, without a ConcurrentModificationException.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();

    private static SharedPreferences preferences = null;

    public static <T> void registerItem(ConfigItem<T> item) {
        String key = item.getKey();
        // An empty or null key is ignored, so such an item never takes part in any later pass.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> oldSet = getItemSet(key);
        if (oldSet == null) {
            oldSet = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, oldSet);
        }
        // The set keeps one copy of equal items, so registering the same item twice has no further
        // effect.
        oldSet.add(item);
    }

    private static Set<ConfigItem> getItemSet(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        }
        return null;
    }

    public static void applyJson(JSONObject json) {
        if (json == null) {
            return;
        }

        Set<String> keyItemSet = itemsByKey.keySet();
        for (String key : keyItemSet) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null) {
                continue;
            }
            if (!items.isEmpty()) {
                // Only keys present in the JSON are applied, and each item gets the whole object
                // rather than the value under its key. With {"a":1} and items under "a" and "b",
                // only the "a" items parse, and the "b" items keep their values.
                if (!json.has(key)) continue;
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.parseJson(json);
                    }
                }
            }
        }
    }

    private static SharedPreferences getPreferences() {
        // A null result is not cached, so the lookup is retried on the next call.
        if (preferences == null) {
            preferences = PreferencesUtils.getSharedPreferences("ksadsdk_config");
        }
        return preferences;
    }

    public static synchronized boolean saveConfig(Context context) {
        SharedPreferences pref = getPreferences();
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            writeToEditor(editor);
            // commit writes synchronously and returns whether it succeeded; false is also returned
            // when no preferences are available.
            return editor.commit();
        }
        return false;
    }

    public static synchronized void loadConfig(Context context) {
        SharedPreferences pref = getPreferences();
        if (pref != null) {
            readFromPreferences(pref);
        }
    }

    private static void writeToEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        Set<String> keyItemSet = itemsByKey.keySet();
        for (String key : keyItemSet) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null) {
                continue;
            }
            if (!items.isEmpty()) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        // Every registered item writes here, with no filter on key. An exception
                        // from an item stops the pass, and the commit in saveConfig does not
                        // happen.
                        item.saveToEditor(editor);
                    }
                }
            }
        }
    }

    private static void readFromPreferences(SharedPreferences pref) {
        if (pref == null) {
            return;
        }

        Set<String> keyItemSet = itemsByKey.keySet();
        for (String key : keyItemSet) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null) {
                continue;
            }
            if (!items.isEmpty()) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        // Each load is guarded, so a failing item is logged and the remaining
                        // items still load.
                        try {
                            item.loadFromPreferences(pref);
                        } catch (Exception e) {
                            Logger.printStackTraceOnly(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads one item from the same preferences file without walking the registry, so the item need
     * not be registered. Failures are logged, not thrown.
     */
    static void loadItem(Context context, ConfigItem<?> item) {
        if (item == null) {
            return;
        }
        SharedPreferences pref = getPreferences();
        if (pref != null) {
            try {
                item.loadFromPreferences(pref);
            } catch (Exception e) {
                Logger.printStackTraceOnly(e);
            }
        }
    }
}
