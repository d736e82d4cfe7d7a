/*
 * A Kotlin Function0 whose one shared instance is handed to LazyKt.lazy, so each view model gets
 * its own CompositeDisposable, built on first use.
 */
package app.ads.holder;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposableInitializer
extends Lambda<CompositeDisposable>
implements Function0<CompositeDisposable> {
    public static final DisposableInitializer instance = new DisposableInitializer();

    public DisposableInitializer() {
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
