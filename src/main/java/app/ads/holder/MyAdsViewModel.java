/*
 * Loads lists of real estate ads from a DAO off the main thread and publishes each outcome to the
 * ads LiveData as a success or failure result. The three loaders differ only in which DAO query
 * they run. Each one runs its query on the IO scheduler, delivers the result on the main thread,
 * and adds its subscription to a lazily created CompositeDisposable, which onCleared disposes. All
 * three write to the same LiveData, so whichever load finishes last decides what observers see.
 */
package app.ads.holder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.dao.RealEstateDao;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class MyAdsViewModel extends ViewModel {
    public final MutableLiveData<NetworkResults<List<RealEstate>>> ads;
    /**
     * This lazy holder is backed by DisposablesInitializer, and the container does not exist until
     * getDisposables is first called.
     */
    public final Lazy disposablesLazy;
    public final RealEstateDao realEstateDao;

    public MyAdsViewModel(RealEstateDao realEstateDao) {
        super();
        Intrinsics.checkNotNullParameter(realEstateDao, "realEstateDao");
        this.realEstateDao = realEstateDao;
        this.disposablesLazy = LazyKt.lazy(DisposablesInitializer.INSTANCE);
        this.ads = new MutableLiveData<>();
    }

    public final CompositeDisposable getDisposables() {
        // The first call creates the container, and later calls return that same instance.
        return (CompositeDisposable) this.disposablesLazy.getValue();
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getAds() {
        return this.ads;
    }

    public final void loadAds() {
        // fromCallable runs the query only on subscription and emits its single result. An
        // exception thrown by the DAO, or a null list, reaches onError instead.
        getDisposables().add(Observable.fromCallable(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                return MyAdsViewModel.this.realEstateDao.getAllCached();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<? extends RealEstate>>() {
            @Override
            public void onNext(List<? extends RealEstate> list) {
                Intrinsics.checkNotNullParameter(list, "t");
                // The cast turns the wildcard list into the List<RealEstate> that the LiveData's
                // type expects.
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "e");
                // A failure is published as a value, so observers read errors through the same
                // LiveData as data.
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.failure(error));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public final void loadFavoriteAds() {
        getDisposables().add(Observable.fromCallable(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                // This uses the same pipeline as loadAds but reads getAll instead of getAllCached.
                return MyAdsViewModel.this.realEstateDao.getAll();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<? extends RealEstate>>() {
            @Override
            public void onNext(List<? extends RealEstate> list) {
                Intrinsics.checkNotNullParameter(list, "t");
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "e");
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.failure(error));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public final void loadRecentAds() {
        getDisposables().add(Observable.fromCallable(new Callable<List<? extends RealEstate>>() {
            @Override
            public final List<RealEstate> call() throws JSONException {
                // This uses the same pipeline as loadAds but reads getLatest.
                return MyAdsViewModel.this.realEstateDao.getLatest();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<? extends RealEstate>>() {
            @Override
            public void onNext(List<? extends RealEstate> list) {
                Intrinsics.checkNotNullParameter(list, "t");
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.success((List<RealEstate>) list));
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "e");
                MyAdsViewModel.this.getAds().setValue(NetworkResults.Companion.failure(error));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void onCleared() {
        // Disposing cancels any query still pending, so no callback writes after the ViewModel is
        // cleared. A disposed composite also disposes anything added to it later.
        getDisposables().dispose();
        super.onCleared();
    }
}
