package app.network.api;

import com.quabedor.android.explorimmo.data.model.location.Locations;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Place autocomplete: the places matching a typed text, grouped by place type.
 */
public interface LocationsApi {
    int DEFAULT_VERSION = 1;

    @GET("locations")
    Observable<List<Locations>> getLocations(@Query("version") int version, @Query("q") String query);

    /**
     * Default-argument bridge: bit i of mask set means argument i takes its default value.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Observable<List<Locations>> getLocations$default(LocationsApi api, int version, String query,
                int mask, Object marker) {
            return api.getLocations((mask & 1) != 0 ? DEFAULT_VERSION : version, (mask & 2) != 0 ? null : query);
        }
    }
}
