package app.realestate.ui;

import h.b.x.a;

import kotlin.Unit;

// Results and errors are ignored.
public final class EmptyCompletableObserver extends a<Unit> {
    /**
     * Attached to the markViewed write, whose result nobody reads.
     */
    @Override
    public void c() {}

    @Override
    public void d(Unit value) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
