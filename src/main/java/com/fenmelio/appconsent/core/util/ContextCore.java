/*
 * Holds an Android Context that callers can read and swap after construction; nothing here checks
 * it for null.
 */
package com.fenmelio.appconsent.core.util;

import android.content.Context;

public final class ContextCore {

    private Context context;

    public ContextCore(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
