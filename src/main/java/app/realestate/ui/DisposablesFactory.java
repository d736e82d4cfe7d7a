/*
 * Builds a fresh CompositeDisposable on each invoke. The view model hands the shared INSTANCE to a
 * lazy holder, so its container is created only on first access.
 */
package app.realestate.ui;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposablesFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final DisposablesFactory INSTANCE = new DisposablesFactory();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public DisposablesFactory() {
        // 0 is the function's arity, since invoke takes no arguments.
        super(0);
    }
}
