/*
 * SSL-manager lambda handed to the Android engine by EngineConfigurer: for the HttpsURLConnection
 * passed to invoke, it installs a new TLSSocketFactory, so that connection creates its sockets
 * through that factory.
 */
package com.fenmelio.appconsent.core.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import javax.net.ssl.HttpsURLConnection;

/**
 * Configures the TLS socket to be used by the client.
 */
public final class TlsSocketConfigurer extends Lambda implements Function1 {

    public static final TlsSocketConfigurer INSTANCE;

    public TlsSocketConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((HttpsURLConnection) argument);
        return Unit.INSTANCE;
    }

    public final void configure(HttpsURLConnection it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A fresh factory is created per connection, none is shared.
        it.setSSLSocketFactory(new TLSSocketFactory());
    }

    static {
        INSTANCE = new TlsSocketConfigurer();
    }
}
