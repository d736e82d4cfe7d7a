/*
 * An observer that drops every value, completion and error, for writes whose outcome nobody reads.
 */
package app.ads.holder;

import io.reactivex.observers.DisposableObserver;

public final class IgnoringObserver
extends DisposableObserver<Object> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object object) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
