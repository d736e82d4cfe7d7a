/*
 * Declares the persistence operations for SearchParams records. Reads come in two forms: blocking
 * calls (getAll, lookup by int id, count) and RxJava Flowable streams that emit lists.
 */
package app.data.dao;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import java.util.List;

public interface SearchParamsDao {
    long insert(SearchParams params);

    void update(SearchParams params);

    void delete(SearchParams params);

    SearchParams getSearchParamsById(int id);

    io.reactivex.Flowable<List<SearchParams>> observeSaved();

    List<SearchParams> getAll();

    io.reactivex.Flowable<List<SearchParams>> observeAll();

    int count();
}
