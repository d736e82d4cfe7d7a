package app.network.api;

import com.quabedor.android.explorimmo.data.model.agencies.Agencies;
import com.quabedor.android.explorimmo.data.model.news.Articles;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The main web service: news articles, agencies around a point (an XML answer) and the contact
 * requests sent to an agency.
 */
public interface MainApi {
    int DEFAULT_AGENCIES_PAGE = 1;

    @GET("news")
    Observable<Articles> getNews();

    @GET("agencies")
    Observable<Agencies> getAgencies(@Query("lat") double latitude, @Query("lng") double longitude,
            @Query("page") int page, @Query("radius") int radius, @Query("distance") int distance);

    @POST("inquiries/accommodation")
    Observable<ResponseBody> inquireAccommodation(@Body RequestBody body);

    @POST("inquiries/program")
    Observable<ResponseBody> inquireAccommodationProgram(@Body RequestBody body);

    /**
     * Default-argument bridge: bit i of mask set means argument i takes its default value.
     */
    final class defaults {
        private defaults() {
        }

        public static Observable<Agencies> getAgencies(MainApi api, double latitude, double longitude, int page,
                int radius, int distance, int mask, Object marker) {
            return api.getAgencies(latitude, longitude, (mask & 4) != 0 ? DEFAULT_AGENCIES_PAGE : page, radius, distance);
        }
    }
}
