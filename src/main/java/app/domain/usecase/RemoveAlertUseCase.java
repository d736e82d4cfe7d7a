/*
 * Deletes a saved search's alert remotely through FcnsRepository, addressed by the search's
 * discriminator id, then removes the local copy from the database and emits Unit.
 */
package app.domain.usecase;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.fcns.FcnsRepository;
import com.quabedor.android.explorimmo.fcns.FcnsResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class RemoveAlertUseCase extends UseCase<Unit, SearchParams> {
    public final FcnsRepository fcnsRepository;

    public RemoveAlertUseCase(FcnsRepository fcnsRepository) {
        this.fcnsRepository = fcnsRepository;
    }

    @Override
    public Observable<Unit> build(final SearchParams searchParams) {

        // The local removal only runs after removeAlert emits a response, once per response. If
        // the remote call errors, the database entry is left untouched and the error reaches the
        // observer.
        Observable result = this.fcnsRepository.removeAlert(searchParams.getDiscriminatorId()).concatMap(new Function<FcnsResponse, ObservableSource<? extends Unit>>() {
            @Override
            public ObservableSource<? extends Unit> apply(FcnsResponse it) {
                fcnsRepository.removeAlertFromDB(searchParams);
                return Observable.just(Unit.INSTANCE);
            }
        });
        return result;
    }


}
