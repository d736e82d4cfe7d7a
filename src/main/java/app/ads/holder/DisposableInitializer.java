package app.ads.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposableInitializer
extends Lambda<h.b.t.b_2>
implements Function0<h.b.t.b_2> {
    /**
     * One shared instance is enough, because each invoke builds a fresh container. Each view
     * model's lazy field therefore gets its own.
     */
    public static final DisposableInitializer instance = new DisposableInitializer();

    public DisposableInitializer() {
        super(0);
    }

    @Override
    public final h.b.t.b_2 invoke() {
        return new h.b.t.b_2();
    }
}
