/*
 * Loads a page of agencies near the user's location and publishes the outcome as NetworkResults in
 * the agencies LiveData. loadAgencies first posts a loading state, then runs the MainApi request
 * on the io scheduler and unwraps the Agencies response to its list with AgenciesExtractor.
 * Success or failure is delivered on the main thread. Each subscription goes into a lazily created
 * CompositeDisposable, and onCleared disposes it, so responses that arrive after the view model is
 * cleared no longer reach the LiveData.
 */
package app.agency.menu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.agencies.Agencies;
import com.quabedor.android.explorimmo.data.model.agencies.Agency;

import app.network.api.MainApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class AgenciesViewModel extends ViewModel {
    public final MainApi immoService;
    public final Lazy disposables$delegate;
    public final MutableLiveData<NetworkResults<List<Agency>>> agencies;

    public AgenciesViewModel(MainApi immoService) {
        Intrinsics.checkNotNullParameter(immoService, "immoService");
        this.immoService = immoService;
        this.disposables$delegate = LazyKt.lazy(DisposablesInitializer.INSTANCE);
        this.agencies = new MutableLiveData<>();
    }

    public final void loadAgencies(Location userLocation, int page) {
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        // setValue is LiveData's main-thread setter, so loadAgencies must be called on the main
        // thread; observers see the loading state before any network work starts.
        this.agencies.setValue(NetworkResults.Companion.loading(true));
        // Mask 4 sets only bit 2, so the third value (the 0) is replaced by its default, and page
        // fills the next two positions. Earlier requests stay subscribed, so with overlapping
        // calls the last result to arrive is the one left in agencies.
        this.getDisposables().add((Disposable) MainApi.defaults.getAgencies(this.immoService, userLocation.getLatitude(), userLocation.getLongitude(), 0, page, page, 4, null)
                .map(AgenciesExtractor.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<Agency>>() {
            @Override
            public void onNext(List<Agency> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                AgenciesViewModel.this.getAgencies().setValue(NetworkResults.Companion.success(t));
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                AgenciesViewModel.this.getAgencies().setValue(NetworkResults.Companion.failure(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public final MutableLiveData<NetworkResults<List<Agency>>> getAgencies() {
        return this.agencies;
    }

    @Override
    public void onCleared() {
        // getDisposables creates the composite here if no load ever ran; disposing it cancels any
        // pending request before the base cleanup runs.
        this.getDisposables().dispose();
        super.onCleared();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables$delegate.getValue();
    }

    /**
     * Factory for the lazy delegate, run once on the first getDisposables call to make the
     * CompositeDisposable.
     */
    public static final class DisposablesInitializer extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
        public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

        @Override
        public final CompositeDisposable invoke() {
            return new CompositeDisposable();
        }

        public DisposablesInitializer() {
            super(0);
        }
    }

    /**
     * Map step that reduces an Agencies response to its agency list, which becomes the success
     * payload.
     */
    public static final class AgenciesExtractor<T, R> implements Function<Agencies, ArrayList<Agency>> {
        public static final AgenciesExtractor INSTANCE = new AgenciesExtractor<>();

        @Override
        public final ArrayList<Agency> apply(Agencies it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getAgencies();
        }
    }
}
