/*
 * Keeps three stored ad lists (viewed, bookmarked and contacted) read from RealEstateDao and
 * publishes them as NetworkResults LiveData, and carries out the list screen's actions on those
 * ads. The constructor starts all three loads. Each DAO query runs on the io scheduler and
 * delivers on the main thread, and its subscription goes into one lazily built
 * CompositeDisposable. Bookmarking and marking as contacted write straight to the DAO. Contacting
 * and removal go through use cases whose outcomes land in contactResult or removeResult. onCleared
 * disposes the use cases and the composite together.
 */
package app.ads.holder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.RealEstateDao;
import app.domain.usecase.ClearBookmarkTimeUseCase;
import app.domain.usecase.ClearDiTimeUseCase;
import app.domain.usecase.ClearViewedTimeUseCase;
import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;
import app.realestate.ui.SingleLiveEvent;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;
import com.quabedor.android.explorimmo.ui.myads.NoItemsSelectedToRemoveException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdListViewModel extends ViewModel {
    public final RealEstateDao realEstateDao;
    public final ContactSender contactAgencyUseCase;
    public final ClearViewedTimeUseCase removeViewedAdsUseCase;
    public final ClearBookmarkTimeUseCase removeFavoriteAdsUseCase;
    public final ClearDiTimeUseCase removeContactedAdsUseCase;

    /**
     * Built on the first getDisposables call through the shared DisposableInitializer. Every DAO
     * subscription in this class is added here, so onCleared can cancel them all at once.
     */
    public final Lazy disposables = LazyKt.lazy(DisposableInitializer.instance);

    /**
     * Filled from realEstateDao.getViewed() by loadLatestAds.
     */
    public final MutableLiveData<NetworkResults<List<RealEstate>>> latestAds = new MutableLiveData<>();

    public final MutableLiveData<NetworkResults<List<RealEstate>>> contactedAds = new MutableLiveData<>();

    public final MutableLiveData<NetworkResults<List<RealEstate>>> favoriteAds = new MutableLiveData<>();

    /**
     * Only removeSelectedAds reads it in this class, and it passes the list as is to the use case
     * that removeMode picks.
     */
    public final MutableLiveData<ArrayList<RealEstate>> selectedAds = new MutableLiveData<>();
    public final SingleLiveEvent<NetworkResults<Unit>> removeResult = new SingleLiveEvent<>();
    public boolean multiSelectEnabled;
    public final MutableLiveData<NetworkResults<Unit>> contactResult;
    /**
     * Chooses which use case removeSelectedAds calls; as an int field it starts at 0, the
     * viewed-ads case.
     */
    public int removeMode;

    public AdListViewModel(RealEstateDao realEstateDao, ContactSender contactAgencyUseCase, ClearViewedTimeUseCase removeViewedAdsUseCase, ClearBookmarkTimeUseCase removeFavoriteAdsUseCase, ClearDiTimeUseCase removeContactedAdsUseCase) {
        super();
        this.realEstateDao = realEstateDao;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.removeViewedAdsUseCase = removeViewedAdsUseCase;
        this.removeFavoriteAdsUseCase = removeFavoriteAdsUseCase;
        this.removeContactedAdsUseCase = removeContactedAdsUseCase;
        // The loads start at construction, so observers get data without asking for it. Their
        // observers write only the three list LiveData, so assigning contactResult after them does
        // not affect them.
        this.loadLatestAds();
        this.loadFavoriteAds();
        this.loadContactedAds();
        this.contactResult = new MutableLiveData<>();
    }

    public final void bookmarkRealEstate(final RealEstate realEstate) {
        Observable observable;
        // The time is stamped on the caller's object on the calling thread, before the background
        // write reads it.
        realEstate.setBookmarkTime(System.currentTimeMillis());
        // A positive viewed or contacted time means the row is already stored, so it is updated;
        // otherwise it is inserted. Example: viewedTime 0 and diTime 0 take the insert branch.
        if (realEstate.getViewedTime() > 0 || realEstate.getDiTime() > 0) {
            observable = Observable.fromCallable(new Callable(){
                public void deleteRealEstate() {
                    realEstateDao.update(realEstate);
                }

                @Override
                public Unit call() {
                    this.deleteRealEstate();
                    return Unit.INSTANCE;
                }
            });
        } else {
            observable = Observable.fromCallable(new Callable(){

                @Override
                public final Long call() {
                    return realEstateDao.insert(realEstate);
                }
            });
        }
        // IgnoringObserver drops both the result and any error, so a failed write leaves no trace
        // in any LiveData.
        this.getDisposables().add((Disposable)observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new IgnoringObserver()));
    }

    public final void contactAgency(User user, RealEstate realEstate) {
        // The single ad is wrapped in a one-element list for the form, and the outcome reaches
        // contactResult through ContactObserver.
        this.contactAgencyUseCase.execute(new ContactObserver(), new ContactForm(user, CollectionsKt.arrayListOf(new RealEstate[]{realEstate})));
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getContactedAds() {
        return this.contactedAds;
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getFavoriteAds() {
        return this.favoriteAds;
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getLatestAds() {
        return this.latestAds;
    }

    public final int getRemoveMode() {
        return this.removeMode;
    }

    public final SingleLiveEvent<NetworkResults<Unit>> getRemoveResult() {
        return this.removeResult;
    }

    public final MutableLiveData<NetworkResults<Unit>> getContactResult() {
        return this.contactResult;
    }

    public final MutableLiveData<ArrayList<RealEstate>> getSelectedAds() {
        return this.selectedAds;
    }

    public final boolean isMultiSelectEnabled() {
        return this.multiSelectEnabled;
    }

    public final void loadContactedAds() {
        // Each emitted list replaces contactedAds as a success. An error replaces it with a
        // failure and ends this subscription, so loadContactedAds must be called again to retry.
        this.getDisposables().add(this.realEstateDao.getContacted().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<RealEstate>>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<RealEstate> list) {
                AdListViewModel.this.getContactedAds().setValue(NetworkResults.Companion.success(list));
            }

            @Override
            public void onError(Throwable throwable) {
                AdListViewModel.this.getContactedAds().setValue(NetworkResults.Companion.failure(throwable));
            }
        }));
    }

    public final void loadFavoriteAds() {
        // Same pattern as loadContactedAds, reading getBookmarked into favoriteAds.
        this.getDisposables().add(this.realEstateDao.getBookmarked().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<RealEstate>>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<RealEstate> list) {
                AdListViewModel.this.getFavoriteAds().setValue(NetworkResults.Companion.success(list));
            }

            @Override
            public void onError(Throwable throwable) {
                AdListViewModel.this.getFavoriteAds().setValue(NetworkResults.Companion.failure(throwable));
            }
        }));
    }

    public final void loadLatestAds() {
        // Same pattern again, reading getViewed into latestAds.
        this.getDisposables().add(this.realEstateDao.getViewed().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<RealEstate>>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<RealEstate> list) {
                AdListViewModel.this.getLatestAds().setValue(NetworkResults.Companion.success(list));
            }

            @Override
            public void onError(Throwable throwable) {
                AdListViewModel.this.getLatestAds().setValue(NetworkResults.Companion.failure(throwable));
            }
        }));
    }

    public final void markAsContacted(final RealEstate realEstate) {
        // The id returned by the insert goes to SentFormTracker, which logs the analytics event
        // only when the write succeeds.
        this.getDisposables().add(Observable.fromCallable(new Callable<Long>(){

            @Override
            public final Long call() {
                // Unlike in bookmarkRealEstate, the contact time is set on the io thread inside
                // the callable, and the ad is always inserted, never updated.
                realEstate.setDiTime(System.currentTimeMillis());
                return realEstateDao.insert(realEstate);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SentFormTracker(realEstate)));
    }

    public final void removeFromFavorites(RealEstate realEstate) {
        // Reuses the bookmark-clearing use case with a one-element list, so the outcome reaches
        // removeResult the same way as a multi-select removal.
        this.removeFavoriteAdsUseCase.execute(new RemoveObserver(), CollectionsKt.arrayListOf(new RealEstate[]{realEstate}));
    }

    public final void removeSelectedAds() {
        // A null or emptied selection counts as no selection.
        if (this.selectedAds.getValue() == null || this.selectedAds.getValue().isEmpty()) {
            // A failure is published instead of calling any use case, so the screen can report
            // that nothing was selected.
            this.removeResult.setValue(NetworkResults.Companion.failure(new NoItemsSelectedToRemoveException()));
            return;
        }
        // 0: viewed ads, 1: favorites, 2: contacted ads
        switch (this.removeMode) {
            // A removeMode outside 0 to 2 removes nothing and publishes no result.
            default: {
                break;
            }
            case 2: {
                this.removeContactedAdsUseCase.execute(new RemoveObserver(), this.selectedAds.getValue());
                break;
            }
            case 1: {
                this.removeFavoriteAdsUseCase.execute(new RemoveObserver(), this.selectedAds.getValue());
                break;
            }
            case 0: {
                this.removeViewedAdsUseCase.execute(new RemoveObserver(), this.selectedAds.getValue());
            }
        }
    }

    public final void setMultiSelectEnabled(boolean multiSelectEnabled) {
        this.multiSelectEnabled = multiSelectEnabled;
    }

    public final void setRemoveMode(int removeMode) {
        this.removeMode = removeMode;
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable)this.disposables.getValue();
    }

    @Override
    public void onCleared() {
        this.removeViewedAdsUseCase.dispose();
        this.removeFavoriteAdsUseCase.dispose();
        this.removeContactedAdsUseCase.dispose();
        this.contactAgencyUseCase.dispose();
        // Once disposed, the composite disposes any later add at once, so loads or writes started
        // after clearing are cancelled.
        this.getDisposables().dispose();
        super.onCleared();
    }

    /**
     * Maps the contact use case's value or error onto contactResult.
     */
    public final class ContactObserver
    extends DisposableObserver<Unit> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Unit unit) {
            AdListViewModel.this.getContactResult().setValue(NetworkResults.Companion.success(unit));
        }

        @Override
        public void onError(Throwable throwable) {
            AdListViewModel.this.getContactResult().setValue(NetworkResults.Companion.failure(throwable));
        }
    }

    /**
     * Shared by every removal path. Each call creates a new instance, so each use case run gets
     * its own observer.
     */
    public final class RemoveObserver
    extends DisposableObserver<Unit> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Unit unit) {
            AdListViewModel.this.getRemoveResult().setValue(NetworkResults.Companion.success(unit));
        }

        @Override
        public void onError(Throwable throwable) {
            AdListViewModel.this.getRemoveResult().setValue(NetworkResults.Companion.failure(throwable));
        }
    }

}
