/*
 * Collects typed key/value pairs in three maps and renders them as the text of one JSON object.
 * Strings, numbers and booleans are kept apart, and int values are kept as ints.
 */
package com.gallero.sdk;

import java.util.HashMap;

public class JsonTable {
    private HashMap<String, Number> numberMap = new HashMap<>();
    private HashMap<String, String> stringMap = new HashMap<>();
    private HashMap<String, Boolean> boolMap = new HashMap<>();

    public void add(String key, float value) {
        numberMap.put(key, value);
    }

    public void add(String key, int value) {
        numberMap.put(key, value);
    }

    public void add(String key, String value) {
        // Adding a key again to the same map replaces its value. The same key added with two types
        // appears twice in the output.
        stringMap.put(key, value);
    }

    public void add(String key, boolean value) {
        boolMap.put(key, value);
    }

    @Override
    public String toString() {
        // Output order is strings, then numbers, then booleans, each in HashMap iteration order.
        // Keys are written exactly as given; string values are escaped for JSON.
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        for (String key : stringMap.keySet()) {
            sb.append("\"");
            sb.append(key);
            sb.append("\"");
            sb.append(":\"");
            sb.append(escape(stringMap.get(key)));
            sb.append("\",");
        }

        for (String key : numberMap.keySet()) {
            sb.append("\"");
            sb.append(key);
            sb.append("\"");
            sb.append(":");
            sb.append(numberMap.get(key));
            sb.append(",");
        }

        for (String key : boolMap.keySet()) {
            sb.append("\"");
            sb.append(key);
            sb.append("\"");
            sb.append(":");
            sb.append(boolMap.get(key));
            sb.append(",");
        }

        // 多一个key，避免末尾逗号
        sb.append("\"_\":0");

        // Because of the extra key, an empty table renders as {"_":0}.
        sb.append("}");
        return sb.toString();
    }

    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
