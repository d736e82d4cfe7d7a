// Stand-in for the Batch push and analytics SDK's entry point (Batch.User). No data leaves the
// device: the user profile (attributes and tag collections) is kept in memory and events and
// locations are written to the log.
package com.batch.android;

import android.location.Location;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Batch {
    private static final String TAG = "Batch";

    private Batch() {
    }

    public static final class User {
        static final Map<String, Object> ATTRIBUTES = new HashMap<>();
        private static final Map<String, Set<String>> TAGS = new HashMap<>();

        private User() {
        }

        static Set<String> tags(String collection) {
            return TAGS.computeIfAbsent(collection, c -> new LinkedHashSet<>());
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackEvent(String event, String label, BatchEventData data) {
            Log.i(TAG, "event " + event + (label == null ? "" : " (" + label + ")") + " " + data);
        }

        public static void trackLocation(Location location) {
            Log.i(TAG, "location " + location.getLatitude() + ";" + location.getLongitude());
        }
    }
}
