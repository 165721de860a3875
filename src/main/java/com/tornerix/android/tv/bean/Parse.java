/*
 * Config entry for a parse interface: a type, a url and an optional JSON header, with toMap
 * turning that header into a plain name-to-value map.
 */
package com.tornerix.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/** A parse interface of the config: the address is its url + the play address; type 1 answers JSON. */
public class Parse {

    private String name;
    private int type;
    private String url;
    private JsonElement header;

    /**
     * Sets only type and url, so name stays null and getHeaders is empty until setHeader.
     */
    public static Parse create(int type, String url) {
        Parse parse = new Parse();
        parse.type = type;
        parse.url = url;
        return parse;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True for a null or empty url.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public void setHeader(JsonElement header) {
        this.header = header;
    }

    /** header as name to value; empty when none. */
    public Map<String, String> getHeaders() {
        return toMap(header);
    }

    /** A JSON header object as name to value; empty when none. */
    public static Map<String, String> toMap(JsonElement header) {
        Map<String, String> headers = new HashMap<>();
        // Each member is read with getAsString, so a number 5 becomes "5". A header that is null
        // or not an object gives an empty map, and each call builds a new map.
        if (header != null && header.isJsonObject()) for (String name : header.getAsJsonObject().keySet()) headers.put(name, header.getAsJsonObject().get(name).getAsString());
        return headers;
    }
}
