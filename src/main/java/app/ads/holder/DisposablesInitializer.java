/*
 * Supplies a new CompositeDisposable each time it is invoked. The single INSTANCE is handed to a
 * lazy holder, so the container is built only when first requested.
 */
package app.ads.holder;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the disposable container of MyAdsViewModel on first use
public final class DisposablesInitializer extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {

    public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

    public DisposablesInitializer() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
