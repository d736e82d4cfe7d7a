/*
 * Supplies the paging library with the single ad data source given to the constructor, and
 * publishes it through sourceLiveData whenever a source is requested.
 */
package app.ads.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import kotlin.jvm.internal.Intrinsics;

public final class AdsDataSourceFactory extends DataSource.Factory<Integer, RealEstate> {
  public final AdsPageDataSource dataSource;
  public MutableLiveData<AdsPageDataSource> sourceLiveData = new MutableLiveData<>();

  public AdsDataSourceFactory(AdsPageDataSource adsListDatasource) {
    Intrinsics.checkNotNullParameter(adsListDatasource, "adsListDatasource");
    this.dataSource = adsListDatasource;
  }

  @NonNull
  @Override
  public DataSource<Integer, RealEstate> create() {
    // postValue is used rather than setValue because create() can run on a background thread, so
    // observers receive the source later on the main thread.
    sourceLiveData.postValue(dataSource);
    return dataSource;
  }

  public final AdsPageDataSource getDataSource() {
    return dataSource;
  }
}
