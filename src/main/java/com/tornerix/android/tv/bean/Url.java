/*
 * Keeps play addresses in the order added; add returns this so calls chain, and getValue gives the
 * first one, or "" when there is none.
 */
package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/** The play address(es) of a result; the first is the one played. */
public class Url {

    private final List<String> values = new ArrayList<>();

    public static Url create() {
        return new Url();
    }

    public Url add(String value) {
        values.add(value);
        return this;
    }

    public String getValue() {
        return values.isEmpty() ? "" : values.get(0);
    }
}
