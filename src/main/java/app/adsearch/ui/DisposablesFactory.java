package app.adsearch.ui;

import j.y.c.a;
import j.y.d.s;

/**
 * Supplies the container behind SearchViewModel.disposables$delegate. Each invoke returns a new
 * one.
 */
public final class DisposablesFactory extends s<h.b.t.b_2> implements a<h.b.t.b_2> {
    public static final DisposablesFactory INSTANCE = new DisposablesFactory();

    public DisposablesFactory() {
        super(0);
    }

    @Override
    public final h.b.t.b_2 invoke() {
        return new h.b.t.b_2();
    }
}
