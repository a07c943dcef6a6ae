// Stand-in for the ad SDK's ConfigItem (not served by any reachable registry): one config value stored under a key.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * An Integer, Long, Boolean, Float or String value; the type of the default value decides how it
 * is read and stored.
 */
public class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    /**
     * Takes the value under the key; without the key the current value stays.
     */
    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        if (json == null || !json.has(key)) {
            return;
        }
        Object v = value;
        if (defaultValue instanceof Integer) {
            v = json.optInt(key, (Integer) value);
        } else if (defaultValue instanceof Long) {
            v = json.optLong(key, (Long) value);
        } else if (defaultValue instanceof Boolean) {
            v = json.optBoolean(key, (Boolean) value);
        } else if (defaultValue instanceof Float) {
            v = (float) json.optDouble(key, (Float) value);
        } else if (defaultValue instanceof String) {
            v = json.optString(key, (String) value);
        }
        value = (T) v;
    }

    public void saveToEditor(SharedPreferences.Editor editor) {
        if (defaultValue instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (defaultValue instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (defaultValue instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (defaultValue instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    /**
     * Without a stored value the current value stays. A value stored with another type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void loadFromPreferences(SharedPreferences pref) {
        Object v = value;
        if (defaultValue instanceof Integer) {
            v = pref.getInt(key, (Integer) value);
        } else if (defaultValue instanceof Long) {
            v = pref.getLong(key, (Long) value);
        } else if (defaultValue instanceof Boolean) {
            v = pref.getBoolean(key, (Boolean) value);
        } else if (defaultValue instanceof Float) {
            v = pref.getFloat(key, (Float) value);
        } else if (defaultValue instanceof String) {
            v = pref.getString(key, (String) value);
        }
        value = (T) v;
    }
}
