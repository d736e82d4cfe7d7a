/*
 * Base class for use cases: subclasses supply build, and execute subscribes the result on the io
 * scheduler with results delivered on the Android main thread. Each subscription is kept in a
 * CompositeDisposable until dispose is called.
 */
package app.domain.usecase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class UseCase<T, Params> {

    /**
     * Holds every observer passed to execute. Once it is disposed, anything added later is
     * disposed at once, so calling execute after dispose gives an already-disposed observer.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builds an {@link io.reactivex.Observable} which will be used when executing the current {@link UseCase}.
     */
    public abstract Observable<T> build(Params params);

    public void execute(io.reactivex.observers.DisposableObserver<T> useCaseSubscriber) {
        // Sends null as params, so this overload only fits use cases whose build accepts null.
        execute(useCaseSubscriber, null);
    }

    public void execute(io.reactivex.observers.DisposableObserver<T> useCaseSubscriber, Params params) {
        final Observable<T> observable = this.build(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        this.compositeDisposable.add(observable.subscribeWith(useCaseSubscriber));
    }

    /**
     * Default-argument bridge: bit 1 of mask set means params takes its default, null.
     */
    public static <T, P> void execute$default(UseCase<T, P> useCase, io.reactivex.observers.DisposableObserver<T> useCaseSubscriber, P params, int mask, Object marker) {
        // For example, mask 2 drops the given params and passes null, while mask 0 forwards them
        // unchanged.
        useCase.execute(useCaseSubscriber, (mask & 2) != 0 ? null : params);
    }

    public final void dispose() {
        // The isDisposed check makes repeated calls do nothing after the first.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }
}
