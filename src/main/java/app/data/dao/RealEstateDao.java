/*
 * Declares the persistence operations for RealEstate records. Insert returns a long, and update
 * and delete take the record itself. The list queries and the lookup by string id may throw
 * JSONException. Three RxJava Flowable streams emit lists of records.
 */
package app.data.dao;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import java.util.List;

import org.json.JSONException;

public interface RealEstateDao {
    long insert(RealEstate ad);

    void update(RealEstate ad);

    void delete(RealEstate ad);

    List<RealEstate> getAll() throws JSONException;

    List<RealEstate> getAllCached() throws JSONException;

    List<RealEstate> getLatest() throws JSONException;

    RealEstate getById(String id) throws JSONException;

    io.reactivex.Flowable<List<RealEstate>> getBookmarked();

    io.reactivex.Flowable<List<RealEstate>> getViewed();

    io.reactivex.Flowable<List<RealEstate>> getContacted();
}
