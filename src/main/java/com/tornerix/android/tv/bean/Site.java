/*
 * Holds one site entry of the config, read-only here: its key, type, api address, ext text and raw
 * header element.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.JsonElement;

/** A site of the config. */
public class Site {

    private String key;
    private int type;
    /**
     * SiteConfig.getSpider tests whether this ends in ".py" to choose the spider.
     */
    private String api;
    private String ext;
    private JsonElement header;

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getApi() {
        return api;
    }

    public String getExt() {
        return ext;
    }

    public JsonElement getHeader() {
        return header;
    }
}
