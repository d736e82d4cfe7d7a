/*
 * Engine-configuration lambda applied by ClientConfig: it casts the argument to
 * AndroidEngineConfig and sets TlsSocketConfigurer, which takes an HttpsURLConnection, as the
 * engine's SSL manager.
 */
package com.fenmelio.appconsent.core.api;

import io.ktor.client.engine.android.AndroidEngineConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the engine's HTTPS connections
 */
public final class EngineConfigurer extends Lambda implements Function1 {

    public static final EngineConfigurer INSTANCE;

    public EngineConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        this.configure((AndroidEngineConfig) argument);
        return Unit.INSTANCE;
    }

    public final void configure(AndroidEngineConfig receiver) {
        // Fails fast if the receiver is null, before any engine setting is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setSslManager(TlsSocketConfigurer.INSTANCE);
    }

    static {
        INSTANCE = new EngineConfigurer();
    }
}
