package app.agency.menu;

import c.s.j0;
import c.s.m0;

import app.network.api.AgencyFeesApi;

import j.y.d.r;

/**
 * Creates AgencyFeesViewModel bound to one agencyId. Requesting an unrelated class throws.
 */
public final class AgencyFeesViewModelFactory implements m0.b_2 {
    public final AgencyFeesApi immobox;
    public final int agencyId;

    public AgencyFeesViewModelFactory(AgencyFeesApi immobox, int agencyId) {
        r.e(immobox, "immobox");
        this.immobox = immobox;
        this.agencyId = agencyId;
    }

    @Override
    public <T extends j0> T create(Class<T> modelClass) {
        r.e(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(AgencyFeesViewModel.class)) {
            return (T) (new AgencyFeesViewModel(this.immobox, this.agencyId));
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
}
