package editorial.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the lazy container; each invoke() returns a new instance.
 */
public final class DisposableFactory implements Function0<h.b.t.b_2> {
    public static final DisposableFactory INSTANCE = new DisposableFactory();

    @Override
    public final h.b.t.b_2 invoke() {
        return new h.b.t.b_2();
    }
}
