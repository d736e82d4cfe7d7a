/*
 * Receives the value emitted after an ad is saved with a contact time and records a
 * "sent_form_estate_agency" analytics event for the ad given at construction. Completion and
 * errors produce no action.
 */
package app.realestate.ui;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import app.analytics2.AnalyticsTracker;

import io.reactivex.observers.DisposableObserver;

public final class AgencyFormSentObserver extends DisposableObserver<Long> {
    public final RealEstate realEstate;

    public AgencyFormSentObserver(RealEstate realEstate) {
        this.realEstate = realEstate;
    }
    @Override
    public void onComplete() {}

    @Override
    public void onNext(Long value) {
        trackSent(value);
    }

    // Errors are ignored.
    @Override
    public void onError(Throwable e) {
    }

    public void trackSent(long aLong) {
        AnalyticsTracker.INSTANCE.trackAdEvent("sent_form_estate_agency", realEstate);
    }
}
