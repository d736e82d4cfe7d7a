/*
 * Drives the result screens with Robolectric against the backend that StandInBackend starts once
 * per class. search() opens MainActivity, puts the search into the shared view model and navigates
 * to the list. detail() shows one ad's detail alone in a bare activity. Both set host, which
 * stored() and the tests read; only search() sets nav, which shown() needs. Every step that waits
 * on the backend or the database goes through waitFor, which runs the main looper until a
 * condition holds. The database singleton is closed after each test, so the next test opens its
 * own.
 */
package com.quabedor.android.explorimmo.ui.ads;

import static com.quabedor.android.explorimmo.AppUnderTest.closeTheDatabase;
import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import app.ui.contact.SearchViewModel;

import com.quabedor.android.explorimmo.AppUnderTest;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;
import com.quabedor.android.explorimmo.ui.adDetails.ZoomedImagesActivity;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import standin.backend.StandInBackend;

/**
 * The results jobs, run from MainActivity against the stand-in backend: a search opens the list in
 * the search tab, an ad opens its pager and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class, before any test.
        StandInBackend.start();
    }

    @After
    public void newApp() throws Exception {
        // Runs after every test, whether it passed or failed.
        closeTheDatabase();
    }

    /**
     * Set by search() or by detail(). stored() opens the database through it, and the host's view
     * model holds the shared search.
     */
    private AppCompatActivity host;
    /**
     * Set only by search(). Tests that start from detail() must not call shown().
     */
    private NavHostFragment nav;

    private AdsListFragment search(String transaction, String place) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = main;
        SearchParams params = new SearchParams();
        params.setTransaction(transaction);
        params.setLocations(new ArrayList<>(Arrays.asList(place)));
        // As the search tab's search does: the shared params, then the results destination.
        main.getSharedViewModel().updateSearchParams(params);
        // The list is opened only after the params are set, so it reads them.
        main.getNavController().getValue().navigate(R.id.adsListFragment);
        nav = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        AdsListFragment list = (AdsListFragment) shown();
        // Waits until the adapter has items and the RecyclerView has laid out rows. Until then,
        // findViewHolderForAdapterPosition(0) would return null.
        waitFor("the results", () -> ads(list).getAdapter().getItemCount() > 0 && ads(list).getChildCount() > 0);
        return list;
    }

    private Fragment shown() {
        // The primary navigation fragment is the current destination. It is null until the nav
        // host has attached one.
        waitFor("a screen", () -> nav.getChildFragmentManager().getPrimaryNavigationFragment() != null);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView ads(AdsListFragment list) {
        return list.requireView().findViewById(R.id.ads_rv);
    }

    /** Lays the list out at once, as a frame would, so that its rows can be tapped. */
    private static void layOut(View view) {
        // Width is exactly 1080 and height at most 4000. The list takes the height of its content
        // within that limit, and layout then uses that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheAdsOfTheSearchWithTheirCountInTheTitle() {
        AdsListFragment list = search("vente", "Paris");
        waitFor("the count", () -> text(list.requireView(), R.id.toolbar_title).length() > 0);
        // The backend's search for sales in Paris gives 4 ads, and the title says "4 annonces".
        assertEquals(4, ads(list).getAdapter().getItemCount());
        assertEquals("4 annonces", text(list.requireView(), R.id.toolbar_title));
    }

    @Test
    public void anAdOpensItsPagerAndDetailAndASwipeShowsTheNextAd() {
        AdsListFragment list = search("vente", "Paris");
        // The price is read before the tap, to compare it with the detail's price afterwards.
        View firstRow = ads(list).findViewHolderForAdapterPosition(0).itemView;
        String price = text(firstRow, ViewIds.ad_price);
        firstRow.performClick();
        waitFor("the pager", () -> shown() instanceof AdsVPFragment);
        View pager = shown().requireView();
        waitFor("the detail", () -> text(pager, ViewIds.ad_detail_price).length() > 0);
        assertEquals("1 / 4", text(pager, ViewIds.viewpager_title));
        // Both sides are compared with ".00" removed, so "350 000.00" in one place equals "350
        // 000" in the other.
        assertEquals(price.replace(".00", ""), text(pager, ViewIds.ad_detail_price).replace(".00", ""));
        assertTrue(text(pager, ViewIds.ad_agency).length() > 0);

        ((ViewPager) pager.findViewById(ViewIds.mPager)).setCurrentItem(1);
        // Moving the pager to page 1 must retitle it "2 / 4".
        waitFor("the next ad", () -> text(pager, ViewIds.viewpager_title).equals("2 / 4"));
    }

    private AdDetailFragment detail(String id) {
        // A bare activity, with no nav host. The detail is placed into it by
        // AppUnderTest.showDetail.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdDetailFragment detail = AppUnderTest.showDetail(host, id);
        return detail;
    }

    @Test
    public void bookmarkingFromTheDetailStoresTheAdAndUnbookmarkingKeepsItViewed() throws Exception {
        AdDetailFragment detail = detail("18000260");
        View root = detail.requireView();
        waitFor("the detail", () -> text(root, ViewIds.ad_detail_price).length() > 0);
        root.findViewById(ViewIds.btn_bookmark).performClick();
        // The label switches at once, while the database write happens later and is waited for.
        assertEquals(host.getString(R.string.btn_unbookmark), text(root, ViewIds.btn_bookmark));
        waitFor("the stored bookmark", () -> stored("18000260") != null && stored("18000260").getBookmarkTime() > 0);

        root.findViewById(ViewIds.btn_bookmark).performClick();
        // The second tap resets the bookmark time to 0. The viewed time stays, so the row is kept.
        waitFor("the removed bookmark", () -> stored("18000260").getBookmarkTime() == 0);
        assertTrue(stored("18000260").getViewedTime() > 0);
    }

    private com.quabedor.android.explorimmo.data.model.ad.RealEstate stored(String id) {
        try {
            // Room refuses queries on the main thread unless it was built to allow them. So the
            // read runs on another thread, and get() blocks until it returns.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> FigimmoDB.getInstance(host).getRealEstateDao().getById(id)).get();
        } catch (Exception e) {
            // A failed read fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPhotoOpensTheZoomedViewerAtThatPhoto() {
        AdDetailFragment detail = detail("18000260");
        View root = detail.requireView();
        // The pager creates its pages only once the photos have arrived.
        waitFor("the photos", () -> ((ViewPager) root.findViewById(ViewIds.images_auto_slider)).getChildCount() > 0);
        ViewPager photos = root.findViewById(ViewIds.images_auto_slider);
        photos.setCurrentItem(1);
        // After moving to the second page, the counter must read "2/3" out of three photos.
        waitFor("the second photo", () -> text(root, ViewIds.images_auto_slider_counter).equals("2/3"));
        photos.getChildAt(0).performClick();
        Intent zoom = shadowOf(host).getNextStartedActivity();
        assertEquals(ZoomedImagesActivity.class.getName(), zoom.getComponent().getClassName());
        // The viewer is given all three photo URLs, not only the one tapped.
        assertEquals(3, zoom.getStringArrayListExtra("urls").size());
    }

    @Test
    public void anAdThatTheBackendDoesNotKnowKeepsTheDetailLoading() {
        AdDetailFragment detail = detail("404404");
        View root = detail.requireView();
        // The condition sleeps 20 ms and then holds. So waitFor runs the looper for one 20 ms step
        // and gives the backend's answer time to arrive.
        waitFor("the answer", () -> {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return true;
        });
        // Another 500 ms of main-looper time, so an answer still on its way would reach the screen
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // For an id the backend does not know, the progress stays visible and the price stays
        // empty.
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.details_progress).getVisibility());
        assertEquals("", text(root, ViewIds.ad_detail_price));
    }

    @Test
    public void creatingAnAlertRegistersItWithTheAlertServerAndHidesTheButton() throws Exception {
        // The device gets a push token, and the messaging service registers it with the alert server.
        Robolectric.buildService(com.quabedor.android.explorimmo.fcns.MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "results-token")).create().startCommand(0, 1);
        // Waits until handling the new token has stored a release id. The alert created below
        // needs that id.
        waitFor("the device's release", () -> com.quabedor.android.explorimmo.fcns.FcnsHelper.INSTANCE.getReleaseId(org.robolectric.RuntimeEnvironment.getApplication()) != null);
        AdsListFragment list = search("vente", "Paris");
        View button = list.requireView().findViewById(R.id.btn_create_alert);
        button.performClick();
        // The button hides only once the alert has been created.
        waitFor("the alert", () -> button.getVisibility() != View.VISIBLE);
        List<SearchParams> alerts = Executors.newSingleThreadExecutor()
                .submit(() -> FigimmoDB.getInstance(host).searchParamsDao().getAll()).get();
        // Exactly one search is stored, and its discriminator must parse as a number above zero.
        // parseInt throws if it is not numeric.
        assertEquals(1, alerts.size());
        assertTrue(Integer.parseInt(alerts.get(0).getDiscriminatorId()) > 0);
    }

    @Test
    public void sortingByPriceOrdersTheAds() {
        AdsListFragment list = search("vente", "Paris");
        // Calls the handler directly with a fake menu item, so no menu has to be inflated.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // 6: price, ascending (SortKt.PRICE_ASC)
        ((SingleChoiceDialogAdapter) DialogListExtKt.getListAdapter(dialog)).itemClicked$core(6);
        // The chosen sort lands in the host's shared SearchViewModel, which reruns the search.
        assertEquals(6, ViewModelProviders.of(host).get(SearchViewModel.class).getSearchParams().getSorts());
        // Sorted by price, the four ads come back in this order. An empty or unsorted list keeps
        // the wait going.
        waitFor("the ads by price", () -> ids(list).equals(Arrays.asList("18000001", "18000260", "18001037", "18000778")));
    }

    private static List<String> ids(AdsListFragment list) {
        PagedListAdapter<RealEstate, ?> adapter = (PagedListAdapter<RealEstate, ?>) ads(list).getAdapter();
        List<String> ids = new ArrayList<>();
        // getCurrentList is null before the first page arrives, and then the list of ids stays
        // empty.
        if (adapter.getCurrentList() != null) for (RealEstate ad : adapter.getCurrentList()) ids.add(ad.getId());
        return ids;
    }

    @Test
    public void theSimilarAdsShowUnderTheDetailAndOneOpensTheRecommendationsPager() {
        AdsListFragment list = search("vente", "Paris");
        ads(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the pager", () -> shown() instanceof AdsVPFragment);
        View pager = shown().requireView();
        RecyclerView similar = pager.findViewById(ViewIds.recommended_ads_rv);
        // Four items means one header row and three ads, as the header text below shows.
        waitFor("the similar ads", () -> similar.getAdapter().getItemCount() == 4);
        // The list inside the pager gets no layout pass here. Without one, getChildAt and
        // findViewHolderForAdapterPosition return null.
        layOut(similar);
        assertEquals("3 annonces similaires", ((TextView) similar.getChildAt(0)).getText().toString().toLowerCase());
        // Position 2 is the second ad after the header, so the recommendations pager opens on "2 /
        // 3".
        similar.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the recommendations pager", () -> shown() instanceof RecommendationsVPFragment);
        View recommendations = shown().requireView();
        assertEquals("2 / 3", text(recommendations, ViewIds.viewpager_title));
    }

    @Test
    public void shareSendsTheAdsText() {
        AdDetailFragment detail = detail("18000260");
        View root = detail.requireView();
        waitFor("the detail", () -> text(root, ViewIds.ad_detail_price).length() > 0);
        root.findViewById(ViewIds.btn_share).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain the ad's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("18000260"));
    }

    @Test
    public void localizeOpensTheMapAtTheAd() throws Exception {
        AdDetailFragment detail = detail("18000260");
        View root = detail.requireView();
        waitFor("the detail", () -> text(root, ViewIds.ad_detail_price).length() > 0);
        root.findViewById(ViewIds.ad_agency_localize).performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The map is opened at a latitude within 0.05 of 48.85.
        assertEquals(48.85, map.getDoubleExtra("latitude", 0), 0.05);

        // With the permission, the map follows the user; once it is closed, no update is asked for.
        AppUnderTest.forgetTheLocationTracker();
        // With the permission granted, the map can ask for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MapsActivity> maps = Robolectric.buildActivity(MapsActivity.class, map).setup();
        ShadowLocationManager locations = shadowOf((LocationManager) maps.get().getSystemService(Context.LOCATION_SERVICE));
        // A listener registered with the location manager means the map has asked for the user's
        // position.
        waitFor("the user's position", () -> !locations.getLocationUpdateListeners().isEmpty());
        maps.pause().stop().destroy();
        // Taking the activity down to destroyed must remove every listener it registered.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void bookmarkingFromTheListStoresTheAd() {
        AdsListFragment list = search("vente", "Paris");
        CheckBox heart = ads(list).findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.ad_fav_btn);
        heart.setPressed(true);
        heart.performClick();
        // 18000001 is the ad in the first row of this search. Its stored row must get a bookmark
        // time.
        waitFor("the stored bookmark", () -> stored("18000001") != null && stored("18000001").getBookmarkTime() > 0);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletASimilarAdOfTheDetailBesideTheListOpensTheRecommendationsPager() {
        AdsListFragment list = search("vente", "Paris");
        ads(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the detail beside the list", () -> list.getChildFragmentManager().findFragmentById(R.id.details_nav_container) != null);
        View detail = list.getChildFragmentManager().findFragmentById(R.id.details_nav_container).requireView();
        RecyclerView similar = detail.findViewById(ViewIds.recommended_ads_rv);
        waitFor("the similar ads", () -> similar.getAdapter().getItemCount() == 4);
        layOut(similar);
        // Position 1 is the first ad after the header, so the pager opens on "1 / 3".
        similar.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the recommendations pager", () -> shown() instanceof RecommendationsVPFragment);
        assertEquals("1 / 3", text(shown().requireView(), ViewIds.viewpager_title));
    }

    @Test
    public void editingTheSearchFromTheResultsRunsItAgain() {
        AdsListFragment list = search("vente", "Paris");
        // The edit form opens as a child fragment of the list, tagged AdvancedSearchFragment.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit_search));
        // The wait covers both the fragment being added and its view being created.
        waitFor("the advanced search", () -> list.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment") != null
                && list.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment").getView() != null);
        View edit = list.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment").requireView();
        ((android.widget.RadioGroup) edit.findViewById(ViewIds.transaction_type)).check(R.id.rent);
        // As an alert of a device that the alert server does not know, the save fails: the edit says so and stays.
        SearchParams edited = ((MainActivity) host).getSharedViewModel().getSearchParams();
        // With a discriminator of "7" and a release id the alert server does not know, the save is
        // expected to fail.
        edited.setDiscriminatorId("7");
        com.quabedor.android.explorimmo.fcns.FcnsHelper.INSTANCE.saveReleaseId(host, "unknown-device");
        edit.findViewById(ViewIds.btn_search).performClick();
        waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
        // The failure shows the connection-error toast, and the form stays open.
        assertEquals(host.getString(R.string.message_error_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(list.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment") != null);
        // Without a discriminator, the edited search runs again as a plain search.
        edited.setDiscriminatorId(null);
        edit.findViewById(ViewIds.btn_search).performClick();
        // The rental search gives one ad. The title switches to the singular "1 annonce", and the
        // form closes.
        waitFor("the rentals", () -> ids(list).equals(Arrays.asList("18000519")));
        assertEquals("1 annonce", text(list.requireView(), R.id.toolbar_title));
        assertTrue(list.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment") == null);
    }

    @Test
    public void reportAbuseOnTheDetailPreparesTheMailToSupport() {
        AdDetailFragment detail = detail("18000260");
        View root = detail.requireView();
        waitFor("the detail", () -> text(root, ViewIds.ad_detail_price).length() > 0);
        root.findViewById(ViewIds.ad_detail_report).performClick();
        // The report action starts a chooser that wraps a mail intent, which is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail has exactly one recipient, the support address from the app's strings.
        assertEquals(Arrays.asList(host.getString(R.string.help_and_support_email_to)),
                Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals(host.getString(R.string.help_and_support_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body must contain the text "5.1.0".
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("5.1.0"));
    }
}
