/*
 * Creates a search alert on the notification server. On success it stores the server's id in the
 * search parameters as the discriminator id, saves them to the local database and writes the
 * returned row id into them as their id. The chain emits the same SearchParams object, now
 * carrying both ids. A server id of "0" ends the chain with an FCNSException, and nothing is
 * saved.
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

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SearchAlertCreator extends UseCase<SearchParams, SearchParams> {

    public final FcnsRepository fcnsRepository;

    public SearchAlertCreator(FcnsRepository fcnsRepository) {
        this.fcnsRepository = fcnsRepository;
    }

    @Override
    public Observable<SearchParams> build(final SearchParams searchParams) {
        return fcnsRepository.createFcnsAlert(ExplorimmoApp.Companion.getApplication(), searchParams)
                .concatMap(new AlertCreatedHandler(this, searchParams))
                .map(new AlertResultMapper(searchParams));
    }

    private class AlertCreatedHandler<T, R> implements Function<FcnsResponse, ObservableSource<?>> {
        private final SearchAlertCreator creator;
        private final SearchParams params;

        AlertCreatedHandler(SearchAlertCreator creator, final SearchParams params) {
            this.creator = creator;
            this.params = params;
        }

        @Override
        public ObservableSource<?> apply(FcnsResponse fcnsResponse) {
            if (!Objects.equals(fcnsResponse.getId(), "0")) {
                params.setDiscriminatorId(fcnsResponse.getId());
                // fromCallable defers the database write until this inner Observable is
                // subscribed, so the write runs inside the chain and any failure becomes an error
                // of the chain.
                return Observable.fromCallable(new SaveAlertCallable(this));
            }
            return Observable.error(new FCNSException("alert failed"));
        }

        private class SaveAlertCallable<V> implements Callable {
            private final AlertCreatedHandler handler;

            SaveAlertCallable(AlertCreatedHandler handler) {
                this.handler = handler;
            }

            @Override
            public Unit call() {
                saveAlert();
                return Unit.INSTANCE;
            }

            public void saveAlert() {
                //generate an alert id
                handler.params.setId(handler.creator.fcnsRepository.saveToDb(handler.params));
            }
        }
    }

    private static class AlertResultMapper<T, R> implements Function<Object, SearchParams> {
        private final SearchParams params;

        AlertResultMapper(SearchParams params) {
            this.params = params;
        }

        @Override
        public SearchParams apply(Object result) {
            // The incoming value is ignored; params is returned because the steps above changed it
            // in place.
            return params;
        }
    }
}
