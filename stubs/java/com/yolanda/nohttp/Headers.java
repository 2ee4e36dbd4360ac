// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): response status and headers.
package com.yolanda.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {
    private final Map<String, List<String>> map = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
    private final int responseCode;

    public Headers(Map<String, List<String>> fields, int responseCode) {
        for (Map.Entry<String, List<String>> e : fields.entrySet())
            if (e.getKey() != null) map.put(e.getKey(), e.getValue());
        this.responseCode = responseCode;
    }

    public String get(String name) {
        List<String> values = map.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContentType() {
        return get("Content-Type");
    }

    public long getContentLength() {
        String value = get("Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String toString() {
        return responseCode + " " + map;
    }
}
