/*
 * Checked exception with no message, cause or extra data.
 */
package com.quabedor.android.explorimmo.ui.myads;

public final class NoItemsSelectedToRemoveException extends Exception {
    public NoItemsSelectedToRemoveException() {
        super();
    }
}
