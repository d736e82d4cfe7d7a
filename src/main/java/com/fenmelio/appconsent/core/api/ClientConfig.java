package com.fenmelio.appconsent.core.api;

import h.a.a.b_2;
import h.a.a.e.n.d_2;
import h.a.a.f.n_2;
import h.a.a.f.q;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

/**
 * Installs the client features and configures the engine
 */
public final class ClientConfig extends s implements l_2 {

    public static final ClientConfig INSTANCE = new ClientConfig();

    public ClientConfig() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        // Casts the argument to the builder and delegates to configure.
        this.configure((b_2<d_2>) argument);
        return r.a;
    }

    public final void configure(b_2<d_2> receiver) {
        j.y.d.r.e(receiver, "$receiver");
        // Installs the logging, user agent and timeout features, each with its own configurer, and
        // then sets up the engine.
        receiver.h(h.a.a.f.r.d_2.b, LoggingConfigurer.INSTANCE);
        receiver.h(q.b, UserAgentConfigurer.INSTANCE);
        receiver.h(n_2.b, TimeoutConfigurer.INSTANCE);
        receiver.b(EngineConfigurer.INSTANCE);
    }
}
