/*
 * Base class for site spiders: by default every content method returns an empty string and
 * proxyLocal returns null.
 */
package com.github.catvod.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A site's spider. A site overrides what it serves; what it does not serve answers empty.
 */
public abstract class Spider {

    public void init(Context context) {
    }

    /**
     * Drops extend and calls init(context), so a spider that needs extend must override this
     * overload.
     */
    public void init(Context context, String extend) {
        init(context);
    }

    public String homeContent(boolean filter) {
        return "";
    }

    public String homeVideoContent() {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }

    /**
     * Does not fall back to the two-argument search, so a paged search answers empty unless
     * overridden.
     */
    public String searchContent(String key, boolean quick, String pg) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }

    public Object[] proxyLocal(Map<String, String> params) {
        return null;
    }

    public void destroy() {
    }
}
