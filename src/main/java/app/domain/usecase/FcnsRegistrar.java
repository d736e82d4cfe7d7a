/*
 * Registers the device for notifications with its current release id and GCM token, saves the id
 * the server returns as the new release id, then syncs with that id and emits a Unit for each sync
 * result. Without a token it makes no request: it logs, records a non-fatal exception in
 * Crashlytics and emits a single Unit.
 */
package app.domain.usecase;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.fcns.FCNSException;
import com.quabedor.android.explorimmo.fcns.FcnsHelper;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import com.quabedor.android.explorimmo.fcns.FcnsResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;

public final class FcnsRegistrar extends UseCase<Unit, Boolean> {

    public final FcnsRepository fcnsRepository;

    public FcnsRegistrar(FcnsRepository fcnsRepository) {
        this.fcnsRepository = fcnsRepository;
    }

    @Override
    public Observable<Unit> build(Boolean isLaunch) {

        FcnsHelper fcnsHelper = FcnsHelper.INSTANCE;

        //make sure the GCM token was obtained
        if (fcnsHelper.getGcmToken(ExplorimmoApp.Companion.getApplication()) == null) {
            timber.log.Timber.d("GCM token is null");
            FirebaseCrashlytics.getInstance().recordException(new FCNSException("GCM token is null"));
            // The chain completes normally here, with no error, so the missing token shows up only
            // in the log and the crash report.
            return Observable.just(Unit.INSTANCE);
        }

        return fcnsRepository.registerFcns(fcnsHelper.getReleaseId(ExplorimmoApp.Companion
                .getApplication()), fcnsHelper.getGcmToken(ExplorimmoApp.Companion.getApplication()))
                .concatMap(new Function<FcnsResponse, ObservableSource<? extends List<? extends Unit>>>() {
                    @Override
                    public ObservableSource<? extends List<? extends Unit>> apply(FcnsResponse fcnsResponse) {
                        //save the release id
                        FcnsHelper fcnsHelper = FcnsHelper.INSTANCE;
                        // The returned id is stored before the sync starts, so it is kept even if
                        // the sync fails.
                        fcnsHelper.saveReleaseId(ExplorimmoApp.Companion.getApplication(), fcnsResponse.getId());

                        return fcnsRepository.syncDks(ExplorimmoApp.Companion.getApplication(), fcnsResponse.getId());
                    }
                }).map(new FcnsSyncCompleted());
    }

    /**
     * Drops the content of each sync list and turns it into Unit.
     */
    private static class FcnsSyncCompleted<T, R> implements Function<List<? extends Unit>, Unit> {
        @Override
        public Unit apply(List<? extends Unit> result) {
            return Unit.INSTANCE;
        }
    }
}
