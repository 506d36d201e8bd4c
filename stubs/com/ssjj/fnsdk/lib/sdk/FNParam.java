/*
 * Stand-in for the FN channel SDK's FNParam, which can't be had here: string values by key.
 */
package com.ssjj.fnsdk.lib.sdk;

import java.util.HashMap;

public class FNParam {
    final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
