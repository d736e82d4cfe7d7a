/*
 * Receives the list produced for a loadAfter request on the main thread and passes it to the
 * paging library's callback, together with the key of the following page.
 */
package app.ads.paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PageLoadObserver extends DisposableObserver<List<RealEstate>> {
  public final PageKeyedDataSource.LoadCallback<Integer, RealEstate> callback;
  public final PageKeyedDataSource.LoadParams<Integer> params;

  public PageLoadObserver(PageKeyedDataSource.LoadCallback<Integer, RealEstate> callback, PageKeyedDataSource.LoadParams<Integer> params) {
    this.callback = callback;
    this.params = params;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(@NonNull Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
  }

  public void onNext(@NonNull List<RealEstate> jobs) {
    Intrinsics.checkNotNullParameter(jobs, "jobs");
    // The next key is the requested key plus one, so pages are requested in sequence: 2, 3, 4 and
    // so on.
    this.callback.onResult(jobs, (this.params.key) + 1);
  }
}
