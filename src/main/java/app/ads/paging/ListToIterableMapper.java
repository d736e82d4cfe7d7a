/*
 * Identity mapping from a list to an Iterable, which lets flatMapIterable emit each estate of a
 * page as a separate item.
 */
package app.ads.paging;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListToIterableMapper<T, R> implements Function<List<RealEstate>, Iterable<RealEstate>> {
  public static final ListToIterableMapper INSTANCE = new ListToIterableMapper();

  public final Iterable<RealEstate> apply(List<RealEstate> it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it;
  }
}
