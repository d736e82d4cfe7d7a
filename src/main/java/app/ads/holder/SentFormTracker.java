/*
 * Observes the insert done by AdListViewModel.markAsContacted and, for each id it receives, logs a
 * sent_form_estate_agency analytics event for the ad. The id itself is not sent, and errors and
 * completion are ignored.
 */
package app.ads.holder;

import io.reactivex.observers.DisposableObserver;
import app.analytics2.AnalyticsTracker;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

public final class SentFormTracker
extends DisposableObserver<Long> {
    public final RealEstate realEstate;

    public SentFormTracker(RealEstate realEstate) {
        this.realEstate = realEstate;
    }

    public void logSentForm(long id) {
        AnalyticsTracker.INSTANCE.trackAdEvent("sent_form_estate_agency", this.realEstate);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Long id) {
        this.logSentForm(id.longValue());
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
