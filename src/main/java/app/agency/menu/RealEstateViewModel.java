/*
 * Backs the agency ads screen. It loads an agency's real estate ads, stores bookmarks and contact
 * marks through the DAO, and passes contact and remove-favorite requests to use cases. Database
 * and network work run on the io scheduler and return on the main thread, through subscriptions
 * held in a lazily created CompositeDisposable. Ad lists go to realEstates and contact outcomes go
 * to actionResult as NetworkResults, while bookmarking, removing favorites and contact tracking
 * report nothing to the UI. The two use cases hold their own subscriptions, which onCleared
 * disposes along with the composite.
 */
package app.agency.menu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.Ads;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;

import app.analytics2.AnalyticsTracker;
import app.data.dao.RealEstateDao;
import app.domain.usecase.ClearBookmarkTimeUseCase;
import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;
import app.network.api.AdsApi;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.Callable;

public final class RealEstateViewModel extends ViewModel {
    public final RealEstateDao realEstateDao;
    public final AdsApi searchService;
    public final ContactSender contactAgencyUseCase;
    public final ClearBookmarkTimeUseCase removeFavoriteAdsUseCase;
    public final Lazy disposables$delegate;
    public final MutableLiveData<NetworkResults<List<RealEstate>>> realEstates;
    /**
     * Only contactAgency posts here; the other actions leave it untouched.
     */
    public final MutableLiveData<NetworkResults<Unit>> actionResult;

    public RealEstateViewModel(RealEstateDao realEstateDao, AdsApi searchService, ContactSender contactAgencyUseCase, ClearBookmarkTimeUseCase removeFavoriteAdsUseCase) {
        Intrinsics.checkNotNullParameter(realEstateDao, "realEstateDao");
        Intrinsics.checkNotNullParameter(searchService, "searchService");
        Intrinsics.checkNotNullParameter(contactAgencyUseCase, "contactAgencyUseCase");
        Intrinsics.checkNotNullParameter(removeFavoriteAdsUseCase, "removeFavoriteAdsUseCase");
        this.realEstateDao = realEstateDao;
        this.searchService = searchService;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.removeFavoriteAdsUseCase = removeFavoriteAdsUseCase;
        this.disposables$delegate = LazyKt.lazy(DisposablesInitializer.INSTANCE);
        this.realEstates = new MutableLiveData();
        this.actionResult = new MutableLiveData();
    }

    /**
     * Static accessor through which the anonymous callables in bookmarkRealEstate and
     * markAsContacted reach the DAO.
     */
    public static final RealEstateDao access$getRealEstateDao(RealEstateViewModel viewModel) {
        return viewModel.realEstateDao;
    }

    public final void bookmarkRealEstate(final RealEstate realEstate) {
        Intrinsics.checkNotNullParameter(realEstate, "realEstate");
        // The bookmark time is set on the calling thread before the database call is built, so the
        // row that is stored, by insert or by update, carries it.
        realEstate.setBookmarkTime(System.currentTimeMillis());
        Observable observable;
        // A real estate with neither a viewed time nor a DiTime (DiTime is set by markAsContacted)
        // is inserted. One with either time above zero is already stored and is updated instead.
        if (realEstate.getViewedTime() <= 0L
                && realEstate.getDiTime() <= 0L) {
            // insert yields a Long and update yields Unit, so the two branches emit different
            // types and observable stays raw; BookmarkObserver takes Object to accept either.
            observable = Observable.fromCallable(new Callable<Long>() {
                @Override
                public final Long call() {
                    return access$getRealEstateDao(RealEstateViewModel.this).insert(realEstate);
                }
            });
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …realEstate)\n            }");
        } else {
            observable = Observable.fromCallable(new Callable<Unit>() {
                @Override
                public final Unit call() {
                    access$getRealEstateDao(RealEstateViewModel.this).update(realEstate);
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …realEstate)\n            }");
        }

        // BookmarkObserver ignores both the result and any error, so a failed insert or update is
        // not reported, and the realEstate object keeps its new bookmark time either way.
        this.getDisposables().add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RealEstateViewModel.BookmarkObserver()));
    }

    public final void contactAgency(User user, RealEstate realEstate) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(realEstate, "realEstate");
        // The ad is wrapped in a one-item list for ContactForm. The use case manages this
        // subscription itself rather than the composite, and onCleared disposes it separately.
        this.contactAgencyUseCase.execute(new RealEstateViewModel.ContactAgencyObserver(), new ContactForm(user, CollectionsKt.arrayListOf(new RealEstate[]{realEstate})));
    }

    /**
     * The mask 0xFFFFF sets bits 0 to 19, one for each of the twenty values before clientId, so
     * those take their defaults while bit 20, for clientId, stays clear. AdsToRealEstatesMapper
     * then turns the Ads response into its classifieds list.
     */
    public final void loadAds(int clientId) {
        // Only the agency's client id is sent; every other criterion takes its default. The
        // response is unwrapped to its classifieds list and posted to realEstates, with no loading
        // state posted first, unlike AgenciesViewModel.
        this.getDisposables().add((Disposable) AdsApi.DefaultImpls.getRealEstates$default(this.searchService, 0, 0, 0, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, clientId, 0xFFFFF, null)
                .map(RealEstateViewModel.AdsToRealEstatesMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<RealEstate>>() {
            @Override
            public void onNext(List<RealEstate> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // A success replaces the whole value of realEstates, so a new load overwrites the
                // previous list.
                RealEstateViewModel.this.getRealEstates().setValue(NetworkResults.Companion.success(t));
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                RealEstateViewModel.this.getRealEstates().setValue(NetworkResults.Companion.failure(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getRealEstates() {
        return this.realEstates;
    }

    public final MutableLiveData<NetworkResults<Unit>> getActionResult() {
        return this.actionResult;
    }

    public final void removeFavorite(RealEstate realEstate) {
        Intrinsics.checkNotNullParameter(realEstate, "realEstate");
        // Only RemoveFavoriteObserver sees the outcome and it discards it, so neither realEstates
        // nor actionResult changes after a removal.
        this.removeFavoriteAdsUseCase.execute(new RealEstateViewModel.RemoveFavoriteObserver(), CollectionsKt.arrayListOf(new RealEstate[]{realEstate}));
    }

    public final void markAsContacted(final RealEstate realEstate) {
        Intrinsics.checkNotNullParameter(realEstate, "realEstate");
        // Unlike bookmarkRealEstate, this always inserts, and DiTime is stamped inside the
        // callable on the io thread just before the write. A later bookmark of the same object
        // then takes the update branch, because DiTime is above zero.
        this.getDisposables().add(Observable.fromCallable(new Callable<Long>() {
            @Override
            public final Long call() {
                realEstate.setDiTime(System.currentTimeMillis());
                return access$getRealEstateDao(RealEstateViewModel.this).insert(realEstate);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RealEstateViewModel.ContactTrackingObserver(realEstate)));
    }

    @Override
    public void onCleared() {
        // The use cases hold subscriptions outside the composite, so each is disposed here; the
        // composite itself is created here if no load or database call has run yet.
        this.removeFavoriteAdsUseCase.dispose();
        this.contactAgencyUseCase.dispose();
        this.getDisposables().dispose();
        super.onCleared();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables$delegate.getValue();
    }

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
     * Map step that takes the classifieds list out of an Ads response; its result is what loadAds
     * publishes.
     */
    public static final class AdsToRealEstatesMapper<T, R> implements Function<Ads, List<? extends RealEstate>> {
        public static final AdsToRealEstatesMapper INSTANCE = new AdsToRealEstatesMapper<>();

        @Override
        public final List<RealEstate> apply(Ads it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getClassifieds();
        }
    }

    /**
     * Static observer for markAsContacted's insert; it keeps the ad so the analytics event can
     * carry it.
     */
    public static final class ContactTrackingObserver extends DisposableObserver<Long> {
        public final RealEstate realEstate;

        public ContactTrackingObserver(RealEstate realEstate) {
            this.realEstate = realEstate;
        }

        public void trackSent(long ad) {
            AnalyticsTracker.INSTANCE.trackAdEvent("sent_form_estate_agency", this.realEstate);
        }

        @Override
        public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public void onComplete() {
        }

        /**
         * A successful insert yields one onNext, so each markAsContacted call logs one
         * sent_form_estate_agency event; a failed insert reaches onError and logs nothing.
         */
        @Override
        public void onNext(Long value) {
            this.trackSent(value);
        }
    }

    /**
     * Inner class so it can post to the view model's actionResult: success with Unit when the use
     * case emits, failure with the error otherwise.
     */
    public final class ContactAgencyObserver extends DisposableObserver<Unit> {
        @Override
        public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            RealEstateViewModel.this.getActionResult().setValue(NetworkResults.Companion.failure(e));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Unit t) {
            Intrinsics.checkNotNullParameter(t, "t");
            RealEstateViewModel.this.getActionResult().setValue(NetworkResults.Companion.success(t));
        }
    }

    /**
     * Takes Object because bookmarkRealEstate emits a Long on insert and Unit on update; each
     * callback only checks its argument.
     */
    public static final class BookmarkObserver extends DisposableObserver<Object> {
        @Override
        public void onNext(Object t) {
            Intrinsics.checkNotNullParameter(t, "t");
        }

        @Override
        public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Receives the removeFavorite outcome; its callbacks only check their argument, so no result
     * reaches the UI.
     */
    public final class RemoveFavoriteObserver extends DisposableObserver<Unit> {
        @Override
        public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Unit t) {
            Intrinsics.checkNotNullParameter(t, "t");
        }
    }
}
