/*
 * Configuration lambda for Ktor's UserAgent feature, installed by ClientConfig, that sets the
 * agent header value from ResourceProvider.INSTANCE.getUserAgent().
 */
package com.fenmelio.appconsent.core.api;

import com.fenmelio.appconsent.core.provider.ResourceProvider;

import io.ktor.client.features.UserAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the user agent provided by the ResourceProvider
 */
public final class UserAgentConfigurer extends Lambda implements Function1 {

    public static final UserAgentConfigurer INSTANCE;

    public UserAgentConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((UserAgent.Config) argument);
        return Unit.INSTANCE;
    }

    public final void configure(UserAgent.Config receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The value is read each time this configuration runs, that is whenever a client is built
        // with ClientConfig.
        receiver.setAgent(ResourceProvider.INSTANCE.getUserAgent());
    }

    static {
        INSTANCE = new UserAgentConfigurer();
    }
}
