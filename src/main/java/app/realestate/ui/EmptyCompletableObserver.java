/*
 * Subscriber for fire-and-forget database work, where only the subscription's disposable is kept.
 */
package app.realestate.ui;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;

// Results and errors are ignored.
public final class EmptyCompletableObserver extends DisposableObserver<Unit> {
    @Override
    public void onComplete() {}

    @Override
    public void onNext(Unit value) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
