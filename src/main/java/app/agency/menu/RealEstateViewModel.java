package app.agency.menu;

import c.s.b0;
import c.s.j0;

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

import j.r;
import j.y.d.s;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Handles bookmarking, contacting, favorites and ad loading for real estates. Ad lists go to
 * realEstates and contact outcomes go to actionResult. Bookmark, remove-favorite and
 * contact-tracking outcomes are not posted anywhere.
 */
public final class RealEstateViewModel extends j0 {
    public final RealEstateDao realEstateDao;
    public final AdsApi searchService;
    public final ContactSender contactAgencyUseCase;
    public final ClearBookmarkTimeUseCase removeFavoriteAdsUseCase;
    public final j.e_2 disposables$delegate;
    public final b0<NetworkResults<List<RealEstate>>> realEstates;
    public final b0<NetworkResults<r>> actionResult;

    public RealEstateViewModel(RealEstateDao realEstateDao, AdsApi searchService, ContactSender contactAgencyUseCase, ClearBookmarkTimeUseCase removeFavoriteAdsUseCase) {
        j.y.d.r.e(realEstateDao, "realEstateDao");
        j.y.d.r.e(searchService, "searchService");
        j.y.d.r.e(contactAgencyUseCase, "contactAgencyUseCase");
        j.y.d.r.e(removeFavoriteAdsUseCase, "removeFavoriteAdsUseCase");
        this.realEstateDao = realEstateDao;
        this.searchService = searchService;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.removeFavoriteAdsUseCase = removeFavoriteAdsUseCase;
        this.disposables$delegate = j.g_2.b(DisposablesInitializer.INSTANCE);
        this.realEstates = new b0();
        this.actionResult = new b0();
    }

    /**
     * Lets the Callables below reach the DAO.
     */
    public static final RealEstateDao access$getRealEstateDao(RealEstateViewModel viewModel) {
        return viewModel.realEstateDao;
    }

    public final void bookmarkRealEstate(final RealEstate realEstate) {
        j.y.d.r.e(realEstate, "realEstate");
        // Stamped before the branch, so the object carries a bookmark time even when the branch
        // deletes its row.
        realEstate.setBookmarkTime(System.currentTimeMillis());
        h.b.k_2 observable;
        // A real estate with neither a viewed time nor a DiTime (DiTime is set by markAsContacted)
        // is inserted. One with either time above zero is deleted instead.
        if (realEstate.getViewedTime() <= 0L
                && realEstate.getDiTime() <= 0L) {
            // Wrapping the DAO call defers it until subscription, so it runs on the scheduler
            // chosen there rather than on the caller's thread.
            observable = h.b.k_2.z(new Callable<Long>() {
                @Override
                public final Long call() {
                    return access$getRealEstateDao(RealEstateViewModel.this).insert(realEstate);
                }
            });
            j.y.d.r.d(observable, "Observable.fromCallable …realEstate)\n            }");
        } else {
            observable = h.b.k_2.z(new Callable<r>() {
                @Override
                public final r call() {
                    access$getRealEstateDao(RealEstateViewModel.this).delete(realEstate);
                    return r.a;
                }
            });
            j.y.d.r.d(observable, "Observable.fromCallable …realEstate)\n            }");
        }

        // Kept in the disposables, so onCleared stops a pending write. BookmarkObserver ignores
        // both the result and errors.
        this.getDisposables().b((h.b.t.c_2) observable.Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new RealEstateViewModel.BookmarkObserver()));
    }

    public final void contactAgency(User user, RealEstate realEstate) {
        j.y.d.r.e(user, "user");
        j.y.d.r.e(realEstate, "realEstate");
        // The form holds a single-element list with realEstate. ContactAgencyObserver posts the
        // outcome to actionResult.
        this.contactAgencyUseCase.execute(new RealEstateViewModel.ContactAgencyObserver(), new ContactForm(user, j.t.k_2.c(new RealEstate[]{realEstate})));
    }

    public final void loadAds(int page) {
        // Only the page varies. The response is unwrapped to its classifieds list and posted to
        // realEstates, with no loading state posted first, unlike AgenciesViewModel.
        this.getDisposables().b((h.b.t.c_2) AdsApi.defaults.getRealEstates(this.searchService, 0, page, null, 5, null)
                .D(RealEstateViewModel.AdsToRealEstatesMapper.INSTANCE).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<List<RealEstate>>() {
            @Override
            public void d(List<RealEstate> t) {
                j.y.d.r.e(t, "t");
                RealEstateViewModel.this.getRealEstates().n(NetworkResults.Companion.success(t));
            }

            @Override
            public void onError(Throwable e) {
                j.y.d.r.e(e, "e");
                RealEstateViewModel.this.getRealEstates().n(NetworkResults.Companion.failure(e));
            }

            @Override
            public void c() {
            }
        }));
    }

    public final b0<NetworkResults<List<RealEstate>>> getRealEstates() {
        return this.realEstates;
    }

    public final b0<NetworkResults<r>> getActionResult() {
        return this.actionResult;
    }

    public final void removeFavorite(RealEstate realEstate) {
        j.y.d.r.e(realEstate, "realEstate");
        this.removeFavoriteAdsUseCase.execute(new RealEstateViewModel.RemoveFavoriteObserver(), j.t.k_2.c(new RealEstate[]{realEstate}));
    }

    public final void markAsContacted(final RealEstate realEstate) {
        j.y.d.r.e(realEstate, "realEstate");
        this.getDisposables().b(h.b.k_2.z(new Callable<Long>() {
            @Override
            public final Long call() {
                // Set inside the callable, so the contact time is stamped when the subscription
                // runs, just before the insert.
                realEstate.setDiTime(System.currentTimeMillis());
                return access$getRealEstateDao(RealEstateViewModel.this).insert(realEstate);
            }
        }).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new RealEstateViewModel.ContactTrackingObserver(realEstate)));
    }

    @Override
    public void onCleared() {
        // The use cases keep their own subscriptions, so they are disposed here, separately from
        // the local container.
        this.removeFavoriteAdsUseCase.dispose();
        this.contactAgencyUseCase.dispose();
        this.getDisposables().dispose();
        super.onCleared();
    }

    public final h.b.t.b_2 getDisposables() {
        return (h.b.t.b_2) this.disposables$delegate.getValue();
    }

    public static final class DisposablesInitializer extends s<h.b.t.b_2> implements j.y.c.a<h.b.t.b_2> {
        public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

        @Override
        public final h.b.t.b_2 invoke() {
            return new h.b.t.b_2();
        }

        public DisposablesInitializer() {
            super(0);
        }
    }

    public static final class AdsToRealEstatesMapper<T, R> implements h.b.v.e_2<Ads, List<? extends RealEstate>> {
        public static final AdsToRealEstatesMapper INSTANCE = new AdsToRealEstatesMapper<>();

        @Override
        public final List<RealEstate> apply(Ads it) {
            j.y.d.r.e(it, "it");
            return it.getClassifieds();
        }
    }

    /**
     * On a successful insert, sends the sent-form event for the real estate it was built with. The
     * inserted value is ignored and errors are dropped.
     */
    public static final class ContactTrackingObserver extends h.b.x.a<Long> {
        public final RealEstate realEstate;

        public ContactTrackingObserver(RealEstate realEstate) {
            this.realEstate = realEstate;
        }

        public void trackSent(long ad) {
            AnalyticsTracker.INSTANCE.trackAdEvent("sent_form_estate_agency", this.realEstate);
        }

        @Override
        public void onError(Throwable e) {
            j.y.d.r.e(e, "e");
        }

        @Override
        public void c() {
        }

        @Override
        public void d(Long value) {
            this.trackSent(value);
        }
    }

    /**
     * Inner class so that it can post to this ViewModel's actionResult. Errors become failure
     * results.
     */
    public final class ContactAgencyObserver extends h.b.x.b_2<r> {
        @Override
        public void onError(Throwable e) {
            j.y.d.r.e(e, "e");
            RealEstateViewModel.this.getActionResult().n(NetworkResults.Companion.failure(e));
        }

        @Override
        public void c() {
        }

        @Override
        public void d(r t) {
            j.y.d.r.e(t, "t");
            RealEstateViewModel.this.getActionResult().n(NetworkResults.Companion.success(t));
        }
    }

    public static final class BookmarkObserver extends h.b.x.a<Object> {
        @Override
        public void d(Object t) {
            j.y.d.r.e(t, "t");
        }

        @Override
        public void onError(Throwable e) {
            j.y.d.r.e(e, "e");
        }

        @Override
        public void c() {
        }
    }

    /**
     * Both the result and errors of removing a favorite are ignored.
     */
    public final class RemoveFavoriteObserver extends h.b.x.b_2<r> {
        @Override
        public void onError(Throwable e) {
            j.y.d.r.e(e, "e");
        }

        @Override
        public void c() {
        }

        @Override
        public void d(r t) {
            j.y.d.r.e(t, "t");
        }
    }
}
