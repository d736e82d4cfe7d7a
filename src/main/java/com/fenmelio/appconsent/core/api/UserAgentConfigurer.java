package com.fenmelio.appconsent.core.api;

import com.fenmelio.appconsent.core.provider.ResourceProvider;

import h.a.a.f.q;

import j.r;
import j.y.c.l_2;
import j.y.d.s;

/**
 * Sets the user agent provided by the ResourceProvider
 */
public final class UserAgentConfigurer extends s implements l_2 {

    public static final UserAgentConfigurer INSTANCE;

    public UserAgentConfigurer() {
        super(1);
    }

    @Override
    public Object c(Object argument) {
        this.configure((q.a) argument);
        return r.a;
    }

    public final void configure(q.a receiver) {
        j.y.d.r.e(receiver, "$receiver");
        // The user agent is read from ResourceProvider each time configure runs; it is not cached
        // here.
        receiver.b(ResourceProvider.INSTANCE.getUserAgent());
    }

    static {
        // Single shared instance; the class has no fields.
        INSTANCE = new UserAgentConfigurer();
    }
}
