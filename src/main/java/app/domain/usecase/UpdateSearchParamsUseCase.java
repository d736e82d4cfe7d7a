/*
 * Stamps a SearchParams with the current time, passes it to SearchParamsDao.update on
 * subscription, and emits the same object. The write runs inside fromCallable, and a local mapper
 * class turns the callable's Unit back into the params.
 */
package app.domain.usecase;

import app.data.dao.SearchParamsDao;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class UpdateSearchParamsUseCase extends UseCase<SearchParams, SearchParams> {
    public final SearchParamsDao searchParamsDao;

    public UpdateSearchParamsUseCase(SearchParamsDao searchParamsDao) {
            this.searchParamsDao = searchParamsDao;
    }

    @Override
    public Observable<SearchParams> build(final SearchParams searchParams) {

        // Holds the params by reference and returns them for every Unit it receives; the T and R
        // type parameters play no part.
        final class UpdateParamsPassThroughMapper<T, R> implements Function<Unit, SearchParams> {
            public final SearchParams params;

            UpdateParamsPassThroughMapper(SearchParams params) {
                this.params = params;
            }

            @Override
            public final SearchParams apply(Unit it) {
                return params;
            }
        }

        Observable result = Observable.fromCallable(new Callable() {
            public final void updateSearchParams() {
                SearchParams params = searchParams;
                // Null params raise NullPointerException before any write, and that reaches the
                // observer as onError.
                Objects.requireNonNull(params);
                // The stamp is set on the shared instance, so the object emitted afterwards
                // carries the same time that was passed to update.
                params.setSearchUpdateTime(System.currentTimeMillis());
                searchParamsDao.update(searchParams);
            }

            @Override
            public Object call() {
                updateSearchParams();
                return Unit.INSTANCE;
            }
        }).map(new UpdateParamsPassThroughMapper(searchParams));


        return result;
    }


}
