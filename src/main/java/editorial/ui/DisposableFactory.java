/*
 * Creates an empty CompositeDisposable when NewsViewModel first reads its lazy disposables field;
 * INSTANCE has no state, so it is shared.
 */
package editorial.ui;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;

public final class DisposableFactory implements Function0<CompositeDisposable> {
    public static final DisposableFactory INSTANCE = new DisposableFactory();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
