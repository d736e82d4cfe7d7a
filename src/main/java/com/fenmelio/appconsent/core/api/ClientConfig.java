/*
 * Kotlin-style lambda object that Ktor runs against the HttpClientConfig when a client is built;
 * invoke casts its argument and delegates to configure, which installs the Logging, UserAgent and
 * HttpTimeout features with their configurer singletons and hands engine settings to
 * EngineConfigurer.
 */
package com.fenmelio.appconsent.core.api;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.android.AndroidEngineConfig;
import io.ktor.client.features.HttpTimeout;
import io.ktor.client.features.UserAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Installs the client features and configures the engine
 */
public final class ClientConfig extends Lambda implements Function1 {

    public static final ClientConfig INSTANCE = new ClientConfig();

    public ClientConfig() {
        // The 1 passed to Lambda is the arity, matching Function1's single receiver argument.
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((HttpClientConfig<AndroidEngineConfig>) argument);
        return Unit.INSTANCE;
    }

    public final void configure(HttpClientConfig<AndroidEngineConfig> receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.install(io.ktor.client.features.logging.Logging.Companion, LoggingConfigurer.INSTANCE);
        receiver.install(UserAgent.Feature, UserAgentConfigurer.INSTANCE);
        receiver.install(HttpTimeout.Feature, TimeoutConfigurer.INSTANCE);
        receiver.engine(EngineConfigurer.INSTANCE);
    }
}
