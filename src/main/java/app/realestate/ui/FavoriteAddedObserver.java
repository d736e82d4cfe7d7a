/*
 * Receives the value emitted after an ad is saved with a bookmark time and records an
 * "added_to_favorite" analytics event for the ad given at construction. Completion and errors
 * produce no action.
 */
package app.realestate.ui;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import app.analytics2.AnalyticsTracker;

import io.reactivex.observers.DisposableObserver;

public final class FavoriteAddedObserver extends DisposableObserver<Long> {
    public final RealEstate realEstate;

    public FavoriteAddedObserver(RealEstate realEstate) {
        this.realEstate = realEstate;
    }
    @Override
    public void onComplete() {}

    @Override
    public void onNext(Long value) {
        trackFavorite(value);
    }

    // Errors are ignored.
    @Override
    public void onError(Throwable e) {
    }

    public void trackFavorite(long aLong) {
        AnalyticsTracker.INSTANCE.trackAdEvent("added_to_favorite", realEstate);
    }
}
