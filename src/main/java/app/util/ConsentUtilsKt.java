/*
 * Asks the given AppConsentUI whether consentable 18 is allowed.
 */
package app.util;

import com.fenmelio.appconsent.ui.AppConsentUI;

public final class ConsentUtilsKt {
    public static final boolean isBatchAllowed(AppConsentUI receiver) {
        return receiver.consentableAllowed(18);
    }
}
