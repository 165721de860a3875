/*
 * Thin helpers over Gson's tree model.
 */
package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON helpers.
 */
public class Json {

    /** Parses JSON text. */
    public static JsonElement parse(String text) {
        // Malformed text throws Gson's JsonSyntaxException.
        return JsonParser.parseString(text);
    }

    /** A string member of the object, "" when absent or null. */
    public static String safeString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // Numbers and booleans come back as their text, e.g. 12 as "12".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
