/*
 * Configuration lambda for Ktor's Logging feature, installed by ClientConfig: it selects the
 * default JVM logger but sets the level to NONE, so the feature is present while nothing is
 * logged.
 */
package com.fenmelio.appconsent.core.api;

import io.ktor.client.features.logging.LogLevel;
import io.ktor.client.features.logging.Logger;
import io.ktor.client.features.logging.LoggerJvmKt;
import io.ktor.client.features.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the logger, with logging level NONE
 */
public final class LoggingConfigurer extends Lambda implements Function1 {

    public static final LoggingConfigurer INSTANCE;

    public LoggingConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((Logging.Config) argument);
        return Unit.INSTANCE;
    }

    public final void configure(Logging.Config receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setLogger(LoggerJvmKt.getDEFAULT(Logger.Companion));
        // Raising this level is the only change needed to turn logging on, since the logger is
        // already set.
        receiver.setLevel(LogLevel.NONE);
    }

    static {
        INSTANCE = new LoggingConfigurer();
    }
}
