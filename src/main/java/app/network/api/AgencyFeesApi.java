package app.network.api;

import com.quabedor.android.explorimmo.data.model.agencies.AgencyFees;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * An agency's fee scale (a link to its page or file).
 */
public interface AgencyFeesApi {
    @GET("{agencyId}/fees")
    Observable<AgencyFees> getAgencyFees(@Path("agencyId") int agencyId);
}
