package app.data.dao;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import java.util.List;

/**
 * Stores saved search parameters. count returns how many rows exist.
 */
public interface SearchParamsDao {
    long insert(SearchParams params);

    void update(SearchParams params);

    void delete(SearchParams params);

    SearchParams getById(int id);

    h.b.d_2<List<SearchParams>> observeSaved();

    List<SearchParams> getAll();

    h.b.d_2<List<SearchParams>> observeAll();

    int count();
}
