package app.realestate.ui;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import app.analytics2.AnalyticsTracker;

import h.b.x.a;

/**
 * Sends the "sent_form_estate_agency" event once the contact insert emits. A failed insert sends
 * nothing.
 */
public final class AgencyFormSentObserver extends a<Long> {
    public final RealEstate realEstate;

    public AgencyFormSentObserver(RealEstate realEstate) {
        this.realEstate = realEstate;
    }
    @Override
    public void c() {}

    @Override
    public void d(Long value) {
        trackSent(value);
    }

    // Errors are ignored.
    @Override
    public void onError(Throwable e) {
    }

    /**
     * The inserted row id is not used; only the ad goes to the tracker.
     */
    public void trackSent(long aLong) {
        AnalyticsTracker.trackAdEvent("sent_form_estate_agency", realEstate);
    }
}
