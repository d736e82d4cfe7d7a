package com.fenmelio.appconsent.core.api;

import h.a.a.e.n.d_2;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

/**
 * Configures the engine's HTTPS connections
 */
public final class EngineConfigurer extends s implements l_2 {

    public static final EngineConfigurer INSTANCE;

    public EngineConfigurer() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        this.configure((d_2) argument);
        return r.a;
    }

    public final void configure(d_2 receiver) {
        j.y.d.r.e(receiver, "$receiver");
        // Registers TlsSocketConfigurer, whose configure casts its argument to HttpsURLConnection.
        receiver.g(TlsSocketConfigurer.INSTANCE);
    }

    static {
        INSTANCE = new EngineConfigurer();
    }
}
