/*
 * Checked exception carrying a message, thrown when setup, a setter precondition or a Dks
 * validation check fails.
 */
package com.quabedor.android.explorimmo.fcns;

public class FCNSException extends Exception {


    public FCNSException(final String localizedMessage) {
        super(localizedMessage);
    }
}
