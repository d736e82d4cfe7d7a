package app.ads.holder;

import j.y.d.s;

// Creates the disposable container of MyAdsViewModel on first use
public final class DisposablesInitializer extends s<h.b.t.b_2> implements j.y.c.a<h.b.t.b_2> {

    public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

    public DisposablesInitializer() {
        // The single INSTANCE is shared by every MyAdsViewModel.
        super(0);
    }

    @Override
    public final h.b.t.b_2 invoke() {
        // Each call builds a new container.
        return new h.b.t.b_2();
    }
}
