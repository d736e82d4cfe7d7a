package com.fenmelio.appconsent.core.api;

import h.a.a.f.r.a;
import h.a.a.f.r.b_2;
import h.a.a.f.r.c_2;
import h.a.a.f.r.d_2;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

/**
 * Configures the logger, with logging level NONE
 */
public final class LoggingConfigurer extends s implements l_2 {

    public static final LoggingConfigurer INSTANCE;

    public LoggingConfigurer() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        this.configure((d_2.b_2) argument);
        return r.a;
    }

    public final void configure(d_2.b_2 receiver) {
        j.y.d.r.e(receiver, "$receiver");
        receiver.e(c_2.a(b_2.a_4));
        // Logging level is NONE.
        receiver.d(a.NONE);
    }

    static {
        // Single shared instance; the class has no fields, so one instance serves every client.
        INSTANCE = new LoggingConfigurer();
    }
}
