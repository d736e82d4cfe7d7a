/*
 * Singleton that builds a Ktor HttpClient on the Android engine, with ClientConfig as the
 * configuration block that installs logging, user agent, timeouts and the TLS setup.
 */
package com.fenmelio.appconsent.core.api;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;

public final class AppConsentServiceFactory {
    public static final AppConsentServiceFactory INSTANCE = new AppConsentServiceFactory();

    private AppConsentServiceFactory() {
    }

    /**
     * Creates the client, configured by {@link ClientConfig}
     */
    public final HttpClient createClient() {
        return HttpClientKt.HttpClient(io.ktor.client.engine.android.Android.INSTANCE, ClientConfig.INSTANCE);
    }
}
