/*
 * Stamps a SearchParams with the current time, inserts it through SearchParamsDao, and emits the
 * same object carrying the id the insert returned. The write sits inside fromCallable, so nothing
 * is stored until the Observable is subscribed.
 */
package app.domain.usecase;

import app.data.dao.SearchParamsDao;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SaveSearchParamsUseCase extends UseCase<SearchParams, SearchParams>  {
     public final SearchParamsDao searchParamsDao;

    public SaveSearchParamsUseCase(SearchParamsDao searchParamsDao) {
            this.searchParamsDao = searchParamsDao;
    }

    @Override
    public Observable<SearchParams> build(final SearchParams searchParams) {
        Observable result = Observable.fromCallable(new Callable() {
            public final void insertSearchParams() {
                SearchParams params = searchParams;
                // Null params fail here with NullPointerException, which fromCallable delivers to
                // the observer as onError before any insert.
                Objects.requireNonNull(params);
                params.setSearchUpdateTime(System.currentTimeMillis());
                // The DAO's return value is cast to int and stored as the id on the same object
                // that the map below emits.
                searchParams.setId((int) searchParamsDao.insert(searchParams));
            }

            @Override
            public Object call() {
                insertSearchParams();
                return Unit.INSTANCE;
            }
        }).map(new Function<Unit, SearchParams>() {

            @Override
            public final SearchParams apply(Unit it) {
                return searchParams;
            }
        });


        return result;
    }
}
