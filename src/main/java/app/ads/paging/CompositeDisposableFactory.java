/*
 * Zero-argument Kotlin function that builds a fresh CompositeDisposable; Kotlin's lazy delegate
 * calls it once, on first access, to create the data source's disposable container.
 */
package app.ads.paging;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
  public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  public CompositeDisposableFactory() {
    super(0);
  }

  @Override
  public final CompositeDisposable invoke() {
    return new CompositeDisposable();
  }
}
