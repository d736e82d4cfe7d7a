/*
 * Declares the Retrofit endpoints of the classified-ads service, each returning an RxJava
 * Observable, plus static bridges that fill in default values before calling the interface. A
 * caller passes every argument together with a bit mask. For each argument, pick keeps the given
 * value where the bit is clear and substitutes the default where it is set. The real endpoint is
 * then called, so building the request stays with Retrofit.
 */
package app.network.api;

import com.quabedor.android.explorimmo.data.model.ad.Ads;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The classified-ads web service: searches, result counts and one ad's detail. Callers written
 * against Kotlin default arguments call the DefaultImpls bridges: bit i of mask set means that
 * argument i takes its default value.
 */
public interface AdsApi {
    /**
     * Sent as the version query whenever a bridge's bit 0 is set.
     */
    int DEFAULT_VERSION = 1;
    /**
     * Page size used by getRealEstates$default when bit 2 is set; the default page there is 1.
     */
    int DEFAULT_PAGE_SIZE = 25;

    /**
     * Retrofit leaves out a query parameter whose value is null and repeats a List parameter once
     * per element, so filters left to their null defaults don't appear in the URL.
     */
    @GET("classifieds/count")
    Observable<Integer> getRealEstatesCount(@Query("version") int version, @Query("updateDate") String updateDate,
            @Query("transaction") String transaction, @Query("locations") List<String> locations,
            @Query("types") List<String> types, @Query("furnished") Boolean furnished,
            @Query("minRoom") Integer minRoom, @Query("maxRoom") Integer maxRoom,
            @Query("minBedroom") Integer minBedroom, @Query("maxBedroom") Integer maxBedroom,
            @Query("priceMin") Float priceMin, @Query("priceMax") Float priceMax,
            @Query("areaMin") Float areaMin, @Query("areaMax") Float areaMax,
            @Query("options") List<String> options);

    @GET("classifieds")
    Observable<Ads> getRealEstates(@Query("version") int version, @Query("page") int page, @Query("size") int size,
            @Query("transaction") String transaction, @Query("locations") List<String> locations,
            @Query("furnished") Boolean furnished, @Query("minRoom") Integer minRoom,
            @Query("maxRoom") Integer maxRoom, @Query("minBedroom") Integer minBedroom,
            @Query("maxBedroom") Integer maxBedroom, @Query("priceMin") Float priceMin,
            @Query("priceMax") Float priceMax, @Query("types") List<String> types,
            @Query("areaMin") Float areaMin, @Query("areaMax") Float areaMax,
            @Query("options") List<String> options, @Query("sort") Integer sort,
            @Query("threeD") Boolean threeD, @Query("deliveryDate") List<String> deliveryDate,
            @Query("clientId") Integer clientId);

    /**
     * The id becomes a path segment; the answer is the same Ads wrapper the search returns.
     */
    @GET("classifieds/{id}")
    Observable<Ads> getRealEstateDetails(@Path("id") String id);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Tests one bit of mask: with mask 6 (binary 110), bit 0 is clear so version passes
         * through, while bits 1 and 2 pick the defaults; primitive arguments are boxed on the way
         * in and unboxed by the call.
         */
        static <T> T pick(int mask, int bit, T value, T defaultValue) {
            return (mask & (1 << bit)) != 0 ? defaultValue : value;
        }

        public static Observable<Integer> getRealEstatesCount$default(AdsApi api, int version, String updateDate,
                String transaction, List<String> locations, List<String> types, Boolean furnished,
                Integer minRoom, Integer maxRoom, Integer minBedroom, Integer maxBedroom, Float priceMin,
                Float priceMax, Float areaMin, Float areaMax, List<String> options, int mask, Object marker) {
            // The argument order differs from getRealEstates: here updateDate is bit 1 and types
            // is bit 4, so masks can't be reused between the two bridges.
            return api.getRealEstatesCount(pick(mask, 0, version, DEFAULT_VERSION), pick(mask, 1, updateDate, null),
                    pick(mask, 2, transaction, null), pick(mask, 3, locations, null), pick(mask, 4, types, null),
                    pick(mask, 5, furnished, null), pick(mask, 6, minRoom, null), pick(mask, 7, maxRoom, null),
                    pick(mask, 8, minBedroom, null), pick(mask, 9, maxBedroom, null), pick(mask, 10, priceMin, null),
                    pick(mask, 11, priceMax, null), pick(mask, 12, areaMin, null), pick(mask, 13, areaMax, null),
                    pick(mask, 14, options, null));
        }

        /**
         * unused (argument 19) is always left to its default by the callers and is not sent.
         */
        public static Observable<Ads> getRealEstates$default(AdsApi api, int version, int page, int size,
                String transaction, List<String> locations, Boolean furnished, Integer minRoom, Integer maxRoom,
                Integer minBedroom, Integer maxBedroom, Float priceMin, Float priceMax, List<String> types,
                Float areaMin, Float areaMax, List<String> options, Integer sort, Boolean threeD,
                List<String> deliveryDate, Object unused, Integer clientId, int mask, Object marker) {
            // Bit 19 matches the Object parameter, which is not forwarded, so clientId reads bit
            // 20; a mask of 0 sends every argument as given.
            return api.getRealEstates(pick(mask, 0, version, DEFAULT_VERSION), pick(mask, 1, page, 1),
                    pick(mask, 2, size, DEFAULT_PAGE_SIZE), pick(mask, 3, transaction, null),
                    pick(mask, 4, locations, null), pick(mask, 5, furnished, null), pick(mask, 6, minRoom, null),
                    pick(mask, 7, maxRoom, null), pick(mask, 8, minBedroom, null), pick(mask, 9, maxBedroom, null),
                    pick(mask, 10, priceMin, null), pick(mask, 11, priceMax, null), pick(mask, 12, types, null),
                    pick(mask, 13, areaMin, null), pick(mask, 14, areaMax, null), pick(mask, 15, options, null),
                    pick(mask, 16, sort, null), pick(mask, 17, threeD, null), pick(mask, 18, deliveryDate, null),
                    pick(mask, 20, clientId, null));
        }
    }
}
