package app.ads.holder;

/**
 * Used where a write's outcome doesn't matter. Values and errors alike are dropped without trace.
 */
public final class IgnoringObserver
extends h.b.x.a<Object> {
    @Override
    public void c() {
    }

    @Override
    public void d(Object object) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
