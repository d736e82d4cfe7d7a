package com.fenmelio.appconsent.core.api;

import h.a.a.a;
import h.a.a.c_2;

public final class AppConsentServiceFactory {
    public static final AppConsentServiceFactory INSTANCE = new AppConsentServiceFactory();

    /**
     * Private constructor; callers go through INSTANCE.
     */
    private AppConsentServiceFactory() {
    }

    /**
     * Creates the client, configured by {@link ClientConfig}
     */
    public final a createClient() {
        // ClientConfig is passed as the configuration block applied to the client.
        return c_2.a(h.a.a.e.n.a.a, ClientConfig.INSTANCE);
    }
}
