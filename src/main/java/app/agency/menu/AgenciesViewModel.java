package app.agency.menu;

import android.location.Location;

import c.s.b0;
import c.s.j0;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.agencies.Agencies;
import com.quabedor.android.explorimmo.data.model.agencies.Agency;

import app.network.api.MainApi;

import j.y.d.r;
import j.y.d.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads agencies near a location and publishes NetworkResults in agencies: first loading, then
 * either success or failure.
 */
public final class AgenciesViewModel extends j0 {
    public final MainApi immoService;
    public final j.e_2 disposables$delegate;
    public final b0<NetworkResults<List<Agency>>> agencies;

    public AgenciesViewModel(MainApi immoService) {
        r.e(immoService, "immoService");
        this.immoService = immoService;
        this.disposables$delegate = j.g_2.b(DisposablesInitializer.INSTANCE);
        this.agencies = new b0<>();
    }

    public final void loadAgencies(Location userLocation, int page) {
        r.e(userLocation, "userLocation");
        // Posted before the request is built, so observers always see loading ahead of the
        // outcome.
        this.agencies.n(NetworkResults.Companion.loading(true));
        // The subscription goes into the disposables, so onCleared stops a request still in
        // flight. The same page value fills two of the arguments.
        this.getDisposables().b((h.b.t.c_2) MainApi.defaults.getAgencies(this.immoService, userLocation.getLatitude(), userLocation.getLongitude(), 0, page, page, 4, null)
                .D(AgenciesExtractor.INSTANCE).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<List<Agency>>() {
            @Override
            public void d(List<Agency> t) {
                r.e(t, "t");
                AgenciesViewModel.this.getAgencies().n(NetworkResults.Companion.success(t));
            }

            @Override
            public void onError(Throwable e) {
                r.e(e, "e");
                AgenciesViewModel.this.getAgencies().n(NetworkResults.Companion.failure(e));
            }

            @Override
            public void c() {
            }
        }));
    }

    public final b0<NetworkResults<List<Agency>>> getAgencies() {
        return this.agencies;
    }

    @Override
    public void onCleared() {
        // Disposing here stops late callbacks from posting into agencies after the ViewModel is
        // cleared.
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

    /**
     * Unwraps the Agencies response to its list of agencies.
     */
    public static final class AgenciesExtractor<T, R> implements h.b.v.e_2<Agencies, ArrayList<Agency>> {
        public static final AgenciesExtractor INSTANCE = new AgenciesExtractor<>();

        @Override
        public final ArrayList<Agency> apply(Agencies it) {
            r.e(it, "it");
            return it.getAgencies();
        }
    }
}
