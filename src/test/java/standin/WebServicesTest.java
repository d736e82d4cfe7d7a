package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.network.api.FcnsApi;
import app.network.api.MainApi;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.ad.Ads;
import com.quabedor.android.explorimmo.data.model.agencies.Agency;
import com.quabedor.android.explorimmo.data.model.agencies.AgencyFees;
import com.quabedor.android.explorimmo.data.model.location.Locations;
import com.quabedor.android.explorimmo.data.model.news.Articles;
import com.quabedor.android.explorimmo.data.model.news.VideoNews;
import io.reactivex.Observable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import standin.backend.StandInBackend;

/**
 * Each web service family through the app's own Retrofit interfaces, as ExplorimmoApp builds them
 * on the base URLs of its settings, against the stand-in backend and its data set.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

    @Before
    public void startBackend() throws Exception {
        StandInBackend.start();
    }

    @After
    public void stopBackend() {
        StandInBackend.stop();
    }

    private static int status(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (HttpException e) {
            return e.code();
        }
        fail("the call succeeded");
        return 0;
    }

    @Test
    public void adsAreFilteredSortedPagedAndCounted() {
        List<String> gironde = Collections.singletonList("Gironde (33)");
        Ads page = ExplorimmoApp.Companion.getClassifiedSearchApi().getRealEstates(1, 1, 2, "vente", gironde, null, null,
                null, null, null, null, null, null, null, null, null, 6, null, null, null).blockingFirst();
        assertEquals(5, page.getTotal());
        assertEquals(3, page.getPagination().getTotalPage());
        assertEquals("18000445", page.getClassifieds().get(0).getId());
        assertEquals("18000667", page.getClassifieds().get(1).getId());
        assertEquals(Integer.valueOf(2), ExplorimmoApp.Companion.getClassifiedSearchApi().getRealEstatesCount(1, null, "vente",
                gironde, null, null, null, null, null, null, null, 320000f, null, null, null).blockingFirst());
        assertEquals(404, status(ExplorimmoApp.Companion.getClassifiedSearchApi().getRealEstateDetails("999")));
    }

    @Test
    public void placesAreSuggestedByPrefixInGroups() {
        List<Locations> groups = ExplorimmoApp.Companion.getFiLocationApi().getLocations(1, "gir").blockingFirst();
        assertEquals(1, groups.size());
        assertEquals(3, groups.get(0).getTypeId());
        assertEquals("Gironde (33)", groups.get(0).getLocations().get(0).getLabelWithDeptCode());
    }

    @Test
    public void mainServiceFindsAgenciesNewsAndTakesInquiries() {
        MainApi main = ExplorimmoApp.Companion.getImmobilierApi();
        List<Agency> near = main.getAgencies(44.84, -0.58, 1, 10, 10).blockingFirst().getAgencies();
        assertEquals(1, near.size());
        assertEquals("1005", near.get(0).getCustomerId());
        Articles news = main.getNews().blockingFirst();
        assertEquals("a3", news.getArticles().get(0).getId());
        MediaType json = MediaType.parse("application/json");
        main.inquireAccommodation(RequestBody.create(json, "{\"itemClassifiedId\":\"18000001\",\"email\":\"a@b.fr\"}")).blockingFirst();
        assertEquals(400, status(main.inquireAccommodationProgram(
                RequestBody.create(json, "{\"itemClassifiedId\":\"18000001\",\"email\":\"a@b.fr\"}"))));
    }

    @Test
    public void agencyFeesPointAtTheScale() {
        AgencyFees fees = ExplorimmoApp.Companion.getExplorimmoBoxApiLazy().getAgencyFees(1003).blockingFirst();
        assertTrue(fees.getFee_scale_url().endsWith("/agencies/scale/1003"));
        assertEquals(404, status(ExplorimmoApp.Companion.getExplorimmoBoxApiLazy().getAgencyFees(9999)));
    }

    @Test
    public void videosComeNewestFirst() {
        VideoNews videos = ExplorimmoApp.Companion.getYoutubeApi().getVideoNews().blockingFirst();
        assertEquals(3, videos.getPageInfo().getTotalResults());
        assertEquals("vid0000003", videos.getItems().get(0).getId().getVideoId());
    }

    @Test
    public void alertsAreKeptPerRelease() {
        FcnsApi fcns = ExplorimmoApp.Companion.getNotificationApi();
        Map<String, String> release = new HashMap<>();
        release.put("_appCode", "fcnsExplorimmo");
        String releaseId = fcns.postRelease(release).blockingFirst().getId();
        release.put("_id", releaseId);
        assertEquals(releaseId, fcns.postRelease(release).blockingFirst().getId());
        Map<String, String> alert = new HashMap<>();
        alert.put("_applicationReleaseID", releaseId);
        alert.put("_longValue", "transaction=vente");
        String alertId = fcns.postDks(alert).blockingFirst().getId();
        assertNotEquals("0", alertId);
        Map<String, String> delete = new HashMap<>();
        delete.put("_applicationReleaseID", releaseId);
        delete.put("_id", alertId);
        assertEquals(alertId, fcns.deleteDks(delete).blockingFirst().getId());
        assertEquals("0", fcns.deleteDks(delete).blockingFirst().getId());
        alert.put("_applicationReleaseID", "unknown");
        assertEquals("0", fcns.postDks(alert).blockingFirst().getId());
    }
}
