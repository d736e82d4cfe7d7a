/*
 * Replaces a saved search's alert by removing the current one by discriminator id, creating a new
 * one for the same params, storing the new id on the params and persisting them with
 * FcnsRepository.updateAlert. It then emits the same SearchParams object. The steps are chained so
 * each starts only after the previous emits, and an error at any step skips all later ones.
 */
package app.domain.usecase;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.fcns.FCNSException;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import com.quabedor.android.explorimmo.fcns.FcnsResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Unit;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ReplaceFcnsAlertUseCase extends UseCase<SearchParams, SearchParams> {

    public final FcnsRepository fcnsRepository;

    public ReplaceFcnsAlertUseCase(FcnsRepository fcnsRepository) {
        this.fcnsRepository = fcnsRepository;
    }

    @Override
    public Observable<SearchParams> build(final SearchParams searchParams) {
        // Creation waits for a removal response and uses the application instance taken from the
        // app companion.
        Observable result = this.fcnsRepository.removeAlert(searchParams.getDiscriminatorId()).flatMap(new Function<FcnsResponse, ObservableSource<? extends FcnsResponse>>() {
            @Override
            public ObservableSource<? extends FcnsResponse> apply(FcnsResponse it) {
                return fcnsRepository.createFcnsAlert(ExplorimmoApp.Companion.getApplication(), searchParams);
            }
        }).concatMap(new Function<FcnsResponse, ObservableSource<? extends Unit>>() {
            @Override
            public ObservableSource<? extends Unit> apply(FcnsResponse it) {
                // A returned id equal to "0" counts as a failed creation and becomes an
                // FCNSException error, so the params keep their old id and updateAlert is not
                // called.
                if (!Objects.equals(it.getId(), "0")) {
                // The id is written onto the caller's object before the update runs. The caller
                // therefore sees the new id even if updateAlert later throws.
                searchParams.setDiscriminatorId(it.getId());
                Observable result = Observable.fromCallable(new Callable() {
                    public final void updateAlert() {
                        fcnsRepository.updateAlert(searchParams);
                    }

                    @Override
                    public Object call() {
                        updateAlert();
                        return Unit.INSTANCE;
                    }
                });
                return result;
                } else {
                    return Observable.error((Throwable) (new FCNSException("creating alert failed")));
                }
            }
        }).map(new Function<Unit, SearchParams>() {
            @Override
            public final SearchParams apply(Unit it) {
                // Emits the instance passed to build, now carrying the new discriminator id.
                return searchParams;
            }
        });

        return result;
    }
}
