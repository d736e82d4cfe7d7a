/*
 * Callback for started and stopped states, their personalized variants, personalization updates,
 * and errors from the Error enum.
 */
package com.fenmelio.appconsent.core.listener;

public interface AppConsentNetPerformStateListener {
    enum Error {
        MISSING_PERMISSIONS,
        DEACTIVATED_REMOTELY
    }
    void onError(Error error);
    void onStarted();
    void onStopped();
    void onPersonalizationUpdated();
    void onPersonalizedStarted();
    void onPersonalizedStopped();
}
