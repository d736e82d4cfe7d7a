// Stand-in for the Batch push and analytics SDK's user data editor: changes are collected and
// applied to the local user profile of Batch.User on save().
package com.batch.android;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BatchUserDataEditor {
    private final List<Runnable> changes = new ArrayList<>();

    public BatchUserDataEditor setAttribute(String key, String value) {
        return change(() -> Batch.User.ATTRIBUTES.put(key, value));
    }

    public BatchUserDataEditor setAttribute(String key, long value) {
        return change(() -> Batch.User.ATTRIBUTES.put(key, value));
    }

    public BatchUserDataEditor setAttribute(String key, int value) {
        return setAttribute(key, (long) value);
    }

    public BatchUserDataEditor setAttribute(String key, Date value) {
        return change(() -> Batch.User.ATTRIBUTES.put(key, value));
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        return change(() -> Batch.User.tags(collection).add(tag));
    }

    public BatchUserDataEditor clearTagCollection(String collection) {
        return change(() -> Batch.User.tags(collection).clear());
    }

    /**
     * Applies the queued changes only to the in-memory profile of Batch.User, while the library's
     * save also sends them to Batch's servers.
     */
    public void save() {
        synchronized (Batch.User.ATTRIBUTES) {
            for (Runnable change : changes) {
                change.run();
            }
        }
        changes.clear();
    }

    private BatchUserDataEditor change(Runnable change) {
        changes.add(change);
        return this;
    }
}
