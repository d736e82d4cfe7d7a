/*
 * Error handler for the local lookup: whatever the error, it discards it and emits the estate
 * given at construction, so one failed lookup does not fail the whole page.
 */
package app.ads.paging;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackToEstate<T, R> implements Function<Throwable, ObservableSource<? extends RealEstate>> {
  public final RealEstate estate;

  public FallbackToEstate(RealEstate estate) {
    this.estate = estate;
  }

  public final ObservableSource<? extends RealEstate> apply(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
    return Observable.just(estate);
  }
}
