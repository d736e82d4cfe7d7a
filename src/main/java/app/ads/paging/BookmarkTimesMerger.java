/*
 * Copies the bookmark, viewed and di times from a locally stored estate onto the estate held by
 * the merger, then returns that held estate, changed in place.
 */
package app.ads.paging;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkTimesMerger<T, R> implements Function<RealEstate, RealEstate> {
  public final RealEstate estate;

  public BookmarkTimesMerger(RealEstate estate) {
    this.estate = estate;
  }

  public final RealEstate apply(RealEstate localEstate) {
    Intrinsics.checkNotNullParameter(localEstate, "estate");
    estate.setBookmarkTime(localEstate.getBookmarkTime());
    estate.setViewedTime(localEstate.getViewedTime());
    estate.setDiTime(localEstate.getDiTime());
    return estate;
  }
}
