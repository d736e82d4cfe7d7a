/*
 * Declares how to read every TempSearch row and how to delete them all.
 */
package app.data.dao;

import com.quabedor.android.explorimmo.data.model.adSearch.TempSearch;

import java.util.List;

public interface TempSearchDao {
    List<TempSearch> getAll();

    void deleteAll();
}
