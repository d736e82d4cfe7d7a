/*
 * Declares how to list stored TempAd string ids and delete one by id.
 */
package app.data.dao;

import java.util.List;

public interface TempAdDao {
    List<String> getIds();

    void deleteById(String id);
}
