package app.network.api;

import com.quabedor.android.explorimmo.fcns.FcnsResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The push-alert service: a release is this device's registration, a dks is one saved alert.
 * The keys of each map are the "_xxx" names of Release and Dks.
 */
public interface FcnsApi {
    @FormUrlEncoded
    @POST("release.php")
    Observable<FcnsResponse> postRelease(@FieldMap Map<String, String> release);

    @FormUrlEncoded
    @POST("dks.php")
    Observable<FcnsResponse> postDks(@FieldMap Map<String, String> dks);

    @DELETE("dks.php")
    Observable<FcnsResponse> deleteDks(@QueryMap Map<String, String> dks);

    @DELETE("dks.php")
    Observable<FcnsResponse> deleteDksByQuery(@QueryMap Map<String, String> query);
}
