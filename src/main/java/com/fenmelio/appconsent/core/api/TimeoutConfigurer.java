package com.fenmelio.appconsent.core.api;

import h.a.a.f.n_2;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

/**
 * Manages calls timeout
 */
public final class TimeoutConfigurer extends s implements l_2 {

    public static final TimeoutConfigurer INSTANCE;

    public TimeoutConfigurer() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        this.configure((n_2.b_2) argument);
        return r.a;
    }

    public final void configure(n_2.b_2 receiver) {
        j.y.d.r.e(receiver, "$receiver");
        // A single 5000 ms (5 s) value is given to all three setters below, so changing it changes
        // all three.
        Long timeout = 5000L;

        receiver.j(timeout);
        receiver.i(timeout);
        receiver.k(timeout);
    }

    static {
        INSTANCE = new TimeoutConfigurer();
    }
}
