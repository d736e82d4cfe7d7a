/*
 * Configuration lambda for Ktor's HttpTimeout feature, installed by ClientConfig, that applies one
 * 5000 ms limit to the whole request, to connecting and to socket inactivity.
 */
package com.fenmelio.appconsent.core.api;

import io.ktor.client.features.HttpTimeout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Manages calls timeout
 */
public final class TimeoutConfigurer extends Lambda implements Function1 {

    public static final TimeoutConfigurer INSTANCE;

    public TimeoutConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((HttpTimeout.HttpTimeoutCapabilityConfiguration) argument);
        return Unit.INSTANCE;
    }

    public final void configure(HttpTimeout.HttpTimeoutCapabilityConfiguration receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // One shared value keeps all three limits equal, so a slow transfer still fails after 5
        // seconds in total even if the socket keeps receiving data.
        Long timeout = 5000L;

        receiver.setRequestTimeoutMillis(timeout);
        receiver.setConnectTimeoutMillis(timeout);
        receiver.setSocketTimeoutMillis(timeout);
    }

    static {
        INSTANCE = new TimeoutConfigurer();
    }
}
