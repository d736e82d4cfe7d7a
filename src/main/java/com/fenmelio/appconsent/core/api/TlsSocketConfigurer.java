package com.fenmelio.appconsent.core.api;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

import javax.net.ssl.HttpsURLConnection;

/**
 * Configures the TLS socket to be used by the client.
 */
public final class TlsSocketConfigurer extends s implements l_2 {

    public static final TlsSocketConfigurer INSTANCE;

    public TlsSocketConfigurer() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        // The argument must be an HttpsURLConnection, or this cast throws ClassCastException.
        this.configure((HttpsURLConnection) argument);
        return r.a;
    }

    public final void configure(HttpsURLConnection it) {
        j.y.d.r.e(it, "it");
        // Each connection is given a new TLSSocketFactory instance.
        it.setSSLSocketFactory(new TLSSocketFactory());
    }

    static {
        INSTANCE = new TlsSocketConfigurer();
    }
}
