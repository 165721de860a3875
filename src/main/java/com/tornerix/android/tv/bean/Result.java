/*
 * Holds one play answer and reads it from JSON with Gson, where url arrives as a single string
 * that a custom deserializer wraps into a Url, and the jx and playUrl keys land in parseFlag and
 * parseUrl. The getters turn missing values into defaults so callers need no null checks: flag and
 * parseUrl give "", parseFlag gives 0, and parse gives whatever default the caller passes.
 * setFetchedUrl replaces the address list outright, and getHeaders turns the raw header element
 * into a map on every call.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A play answer: {"url", "parse", "jx", "playUrl", "header", "flag"} as a spider or a site API
 * gives it.
 */
public class Result {

    private String key;
    private String flag;
    private Url url;
    /**
     * Boxed so that a reply without "parse" leaves it null and getParse can fall back to the
     * caller's default.
     */
    private Integer parse;
    @SerializedName("jx")
    private Integer parseFlag;
    @SerializedName("playUrl")
    private String parseUrl;
    /**
     * Kept as the raw JSON element; getHeaders converts it each time it is asked.
     */
    private JsonElement header;

    public static Result fromJson(String json) {
        // A JSON string value becomes a Url with exactly one entry, so getValue later returns that
        // same string.
        JsonDeserializer<Url> url = (element, type, context) -> Url.create().add(element.getAsString());
        // A new Gson carrying this adapter is built on every call.
        return new GsonBuilder().registerTypeAdapter(Url.class, url).create().fromJson(json, Result.class);
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The key of the site, the same value as setKey. */
    public void setSiteKey(String siteKey) {
        this.key = siteKey;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Url getUrl() {
        return url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }

    /** The address the play address led to; it becomes the play address. */
    public void setFetchedUrl(String fetchedUrl) {
        // Any earlier addresses are dropped; the new Url holds only this one.
        this.url = Url.create().add(fetchedUrl);
    }

    /** parse, or def when the answer gave none. */
    public int getParse(int def) {
        // Example: with no "parse" in the reply, getParse(1) returns 1; after setParse(0) it
        // returns 0.
        return parse == null ? def : parse;
    }

    public void setParse(int parse) {
        this.parse = parse;
    }

    public int getParseFlag() {
        return parseFlag == null ? 0 : parseFlag;
    }

    public String getParseUrl() {
        return parseUrl == null ? "" : parseUrl;
    }

    public JsonElement getHeader() {
        return header;
    }

    public void setHeader(JsonElement header) {
        this.header = header;
    }

    /** header as name to value; empty when none. */
    public Map<String, String> getHeaders() {
        return Parse.toMap(header);
    }
}
