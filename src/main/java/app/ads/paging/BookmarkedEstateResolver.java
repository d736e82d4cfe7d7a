/*
 * Turns each ad estate into a one-item stream that carries its local bookmark, viewed and di
 * times. If the local lookup throws, or returns null (which RxJava 2 turns into an error in
 * fromCallable), the same estate is emitted unchanged instead.
 */
package app.ads.paging;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkedEstateResolver<T, R> implements Function<RealEstate, ObservableSource<? extends RealEstate>> {
  public static final BookmarkedEstateResolver INSTANCE = new BookmarkedEstateResolver();

  public BookmarkedEstateResolver() {
  }

  public final ObservableSource<? extends RealEstate> apply(RealEstate it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Observable.fromCallable(new LocalEstateLoader(it))
        .map(new BookmarkTimesMerger(it))
        .onErrorResumeNext(new FallbackToEstate(it));
  }
}
