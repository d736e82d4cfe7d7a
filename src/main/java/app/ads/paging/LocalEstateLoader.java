/*
 * Looks up the stored copy of an estate by its id in the app's local database. The lookup runs
 * only when the resulting stream is subscribed, which in the ad pipeline happens on the I/O
 * scheduler.
 */
package app.ads.paging;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class LocalEstateLoader<V> implements Callable<RealEstate> {
  public final RealEstate estate;

  public LocalEstateLoader(RealEstate estate) {
    this.estate = estate;
  }

  public final RealEstate call() throws JSONException {
    FigimmoDB db = FigimmoDB.getInstance(ExplorimmoApp.Companion.getApplication().getApplicationContext());
    Intrinsics.checkNotNullExpressionValue(db, "FigimmoDB.getInstance(Ex…ation.applicationContext)");
    return db.getLocalAdDao().getById(estate.getId());
  }
}
