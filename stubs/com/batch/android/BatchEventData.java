// Stand-in for the Batch push and analytics SDK's BatchEventData: the attributes of a tracked event.
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchEventData {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public BatchEventData put(String key, int value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
