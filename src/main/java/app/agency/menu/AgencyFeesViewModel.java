package app.agency.menu;

import c.s.j0;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.agencies.AgencyFees;

import app.network.api.AgencyFeesApi;
import app.realestate.ui.SingleLiveEvent;

import j.y.d.r;
import j.y.d.s;

/**
 * Fetches the fee info of one agency when constructed and publishes it in fees.
 */
public final class AgencyFeesViewModel extends j0 {
    public final AgencyFeesApi immobox;
    /**
     * Fixed for the life of the instance. Another agency needs a new ViewModel from the factory.
     */
    public final int agencyId;
    public final j.e_2 disposables$delegate;
    public final SingleLiveEvent<NetworkResults<AgencyFees>> fees;

    public AgencyFeesViewModel(AgencyFeesApi immobox, int agencyId) {
        r.e(immobox, "immobox");
        this.immobox = immobox;
        this.agencyId = agencyId;
        this.disposables$delegate = j.g_2.b(DisposablesInitializer.INSTANCE);
        this.loadFees();
        this.fees = new SingleLiveEvent<>();
    }

    public final void loadFees() {
        // The subscription goes into the disposables, so onCleared stops a request still in
        // flight.
        this.getDisposables().b(this.immobox.getAgencyFees(this.agencyId).Q(h.b.z.a.c()).G(h.b.s.c.a.a()).R(new h.b.x.a<AgencyFees>() {
            @Override
            public void d(AgencyFees t) {
                r.e(t, "t");
                // An empty fee_scale_url counts as a failure, so a success always carries a
                // non-empty URL.
                if (t.getFee_scale_url().length() > 0) {
                    AgencyFeesViewModel.this.getFees().n(NetworkResults.Companion.success(t));
                } else {
                    AgencyFeesViewModel.this.getFees().n(NetworkResults.Companion.failure(new Exception("url is empty")));
                }
            }

            @Override
            public void onError(Throwable e) {
                r.e(e, "e");
                AgencyFeesViewModel.this.getFees().n(NetworkResults.Companion.failure(e));
            }

            @Override
            public void c() {
            }
        }));
    }

    public final SingleLiveEvent<NetworkResults<AgencyFees>> getFees() {
        return this.fees;
    }

    @Override
    public void onCleared() {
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
}
