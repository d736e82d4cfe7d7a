/*
 * Exercises the agencies tab of MainActivity under Robolectric, against StandInBackend and the map
 * and location shadows. showAgenciesTab builds the activity, selects the agencies item in the
 * bottom navigation and looks up the map view, the fragment that owns it and the search button. It
 * also captures the GoogleMap through getMapAsync. Tests move the camera, tap search and poll with
 * waitFor until markers appear as text rows inside the map view. openBastilleMenu then taps the
 * first marker to open the agency's two-row menu dialog, and openBastilleAds follows that menu's
 * first row to the agency's ads list. Each test first starts and warms the backend and afterwards
 * closes the database, so tests share no open database between them.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import static com.quabedor.android.explorimmo.AppUnderTest.closeTheDatabase;
import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.legacy.BaseWebViewActivity;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.resources2.ViewIds;
import standin.backend.StandInBackend;

/**
 * The agencies tab of MainActivity against the stand-in backend and the maps and location stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AgenciesTabTest {
    /**
     * Centre of the zoom-12 searches; the tests expect exactly one agency marker within the region
     * this centre gives.
     */
    private static final LatLng BASTILLE = new LatLng(48.8546, 2.3725);
    /**
     * Set by showAgenciesTab; map stays null until the getMapAsync callback has run during the
     * idle that follows it.
     */
    private MainActivity activity;
    private Fragment agencies;
    private MapView mapView;
    private Button searchButton;
    private GoogleMap map;

    @Before
    public void startBackend() throws Exception {
        // The server has to be listening before the warm-up request below can be answered.
        StandInBackend.start();
        // A first answer of the stand-in backend on a cold machine can outlast the app's time-out.
        try (java.io.InputStream warm = new java.net.URL(StandInBackend.BASE_URL + "main/agencies?lat=0&lng=0&radius=1").openStream()) {
            // Reads the whole body, so the slow first answer has completed before any test's
            // search is timed.
            warm.readAllBytes();
        }
    }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void newApp() throws Exception {
        closeTheDatabase();
    }

    private void showAgenciesTab() {
        // setup() drives the activity through create, start and resume before the tab is switched.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.agencies);
        // The item selection posts its fragment work to the main looper; idling runs it so the map
        // view exists when it is looked up.
        idle();
        // Drops intents started during launch, so getNextStartedActivity in later tests returns
        // only what a test's own taps start.
        shadowOf(activity).clearNextStartedActivities();
        mapView = activity.findViewById(R.id.mapview);
        // Walks up from the map view to the fragment whose view holds it, which is the agencies
        // screen.
        agencies = FragmentManager.findFragment(mapView);
        searchButton = activity.findViewById(R.id.btn_search);
        // The callback is queued rather than run at once, so a second idle is needed before map
        // can be read.
        mapView.getMapAsync(googleMap -> map = googleMap);
        idle();
    }

    @Test
    public void mapShowsAndSearchMarksEachAgencyInViewAndNoneOutside() {
        showAgenciesTab();
        assertTrue(mapView.isShown());
        // Once the tab has shown, the progress indicator is gone, not merely invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // Zoomed on La Bastille: Boulogne, some 10 km west, lies outside the visible region.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(BASTILLE, 12f));
        // The search covers the region the camera shows after animateCamera, not the map's initial
        // region.
        searchButton.performClick();
        // The search answer arrives asynchronously from the backend, so the markers are polled
        // rather than read at once.
        waitFor("the screen", () -> !markers().isEmpty());
        // A list of exactly one title shows both that the agency in view is marked and that the
        // one outside the region is not.
        assertEquals(List.of("Agence Bastille Immobilier"), markers());
        // After a search the button goes back to its search-in-area label.
        assertEquals(activity.getString(R.string.search_in_area), searchButton.getText().toString());
    }

    @Test
    public void emptyAreaSaysSo() {
        showAgenciesTab();
        // The test relies on the backend holding no agency within this zoomed region.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.0, 0.0), 12f));
        searchButton.performClick();
        // An empty answer shows a toast instead of markers, so the wait is on the toast.
        waitFor("the screen", () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.no_agencies_in_area), ShadowToast.getTextOfLatestToast());
        assertTrue(markers().isEmpty());
    }

    @Test
    public void withPermissionAndFixMapCentresOnUserAndListsAgenciesAround() {
        // Granted before the activity is built, so the permission is already held when the tab
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        showAgenciesTab();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.765);
        fix.setLongitude(4.86);
        // The fix carries the current time rather than zero.
        fix.setTime(System.currentTimeMillis());
        // The shadow delivers the fix to the listeners registered with the LocationManager, as a
        // real GPS update would.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor("the screen", () -> !markers().isEmpty());

        LatLng centre = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
        // A tolerance of 1e-3 degrees accepts small rounding in the map's projection while still
        // showing that the camera moved onto the fix.
        assertEquals(45.765, centre.latitude, 1e-3);
        assertEquals(4.86, centre.longitude, 1e-3);
        // The titles are passed as the failure message, so a failing run shows which agencies were
        // marked.
        assertTrue(markers().toString(), markers().contains("Presqu'île Conseil"));
    }

    @Test
    public void infoWindowOpensMenuWhoseFeesOpenInWebViewWithoutCustomTabBrowser() {
        // Binding to a custom-tabs service then fails, which sends the fees link to the app's own
        // web view activity.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        Fragment menu = openBastilleMenu();
        TextView title = menu.requireView().findViewById(ViewIds.title);
        TextView address = menu.requireView().findViewById(ViewIds.subtitle);
        assertEquals("Agence Bastille Immobilier", title.getText().toString());
        assertEquals("12 rue de la Roquette", address.getText().toString());

        // Row 1 of the menu is the fees entry; row 0, used by the ads tests, is the ads entry.
        menuRow(menu, 1).performClick();
        // Launch intents were cleared in showAgenciesTab, so this is the intent started by the
        // tap.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, BaseWebViewActivity.class), page.getComponent());
        assertEquals("Agence Bastille Immobilier", page.getStringExtra("TITLE"));
        // The URL is given as the failure message, so a wrong host shows up in the report.
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").startsWith(StandInBackend.BASE_URL));
        // The page's action bar shows the agency's name.
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, page).setup().get();
        assertEquals("Agence Bastille Immobilier", web.getActionBar().getTitle().toString());
    }

    @Test
    public void adsOpenTheAgencysAdsTitledWithItsName() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        menuRow(openBastilleMenu(), 0).performClick();
        // The ads page is opened through navigation, which needs the main looper to run.
        idle();
        // The page now shown is the primary navigation fragment of the manager that holds the
        // agencies fragment.
        View page = agencies.getParentFragmentManager().getPrimaryNavigationFragment().requireView();
        RecyclerView ads = page.findViewById(R.id.bookmarks_rv);
        // The backend returns five ads for this agency; the adapter fills asynchronously.
        waitFor("the screen", () -> ads.getAdapter().getItemCount() == 5);
        assertEquals("Agence Bastille Immobilier", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void anAdOfTheAgencysAdsOpensThePagerAtIt() {
        RecyclerView ads = openBastilleAds();
        // Position 2 has a view holder only because openBastilleAds laid the list out.
        ads.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the screen", () -> shown() instanceof AgencyAdsVPFragment);
        View pager = shown().requireView();
        waitFor("the screen", () -> ((TextView) pager.findViewById(ViewIds.viewpager_title)).length() > 0);
        // The pager title is the one-based position over the count: tapping position 2 of 5 gives
        // 3 / 5.
        assertEquals("3 / 5", ((TextView) pager.findViewById(ViewIds.viewpager_title)).getText().toString());
    }

    @Test
    public void bookmarkingFromTheAgencysAdsStoresTheAd() {
        RecyclerView ads = openBastilleAds();
        @SuppressWarnings("unchecked")
        String id = ((ListAdapter<RealEstate, ?>) ads.getAdapter()).getCurrentList().get(0).getId();
        CheckBox heart = ads.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.ad_fav_btn);
        // Gives the check box the pressed state that a real touch would leave before the click.
        heart.setPressed(true);
        heart.performClick();
        // The bookmark is written off the main thread, so the database row and its time are polled
        // until both are there.
        waitFor("the screen", () -> stored(id) != null && stored(id).getBookmarkTime() > 0);
    }

    @Test
    public void feesOpenInCustomTabOfBrowserThatOffersThem() {
        // Registers a browser package whose activity handles browsable http views, so the app can
        // find it among the installed browsers.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        // Gives the same package a service that answers the custom-tabs connection action.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // Makes bindService for that action and package succeed with a plain Binder, so the app's
        // connection to the tab service goes through.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.example.browser"), tabs, new Binder());

        menuRow(openBastilleMenu(), 1).performClick();
        // With a bindable tab service, the fees entry opens a view intent aimed at the browser
        // package instead of the web view activity.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("org.example.browser", tab.getPackage());
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(StandInBackend.BASE_URL));
    }

    private Fragment openBastilleMenu() {
        showAgenciesTab();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(BASTILLE, 12f));
        searchButton.performClick();
        waitFor("the screen", () -> !markers().isEmpty());
        // Each marker is a child row of the map view; the first is the agency at the search
        // centre.
        markerRows().getChildAt(0).performClick();
        idle();
        // The menu is a dialog fragment of the agencies fragment's child manager, found by its
        // tag.
        Fragment menu = agencies.getChildFragmentManager()
                .findFragmentByTag("AgencyMenuItemListDialogFragment");
        assertNotNull(menu);
        RecyclerView rows = menu.requireView().findViewById(ViewIds.list);
        // Waits for both rows and for row 1's view holder, since menuRow reads the row through its
        // view holder.
        waitFor("the screen", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        return menu;
    }

    /** The agency's ads, after "ads" in La Bastille's menu, laid out so that their rows can be tapped. */
    private RecyclerView openBastilleAds() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        menuRow(openBastilleMenu(), 0).performClick();
        // The ads page replaces the agencies screen as the primary navigation fragment.
        waitFor("the screen", () -> shown() instanceof AgencyAdsFragment);
        RecyclerView ads = shown().requireView().findViewById(R.id.bookmarks_rv);
        waitFor("the screen", () -> ads.getAdapter().getItemCount() == 5);
        // Measures at 1080 px wide with up to 8000 px of height, enough for all five rows to get
        // view holders.
        ads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        ads.layout(0, 0, 1080, ads.getMeasuredHeight());
        // The pager test taps position 2, so its view holder must exist after the layout.
        assertNotNull(ads.findViewHolderForAdapterPosition(2));
        return ads;
    }

    private Fragment shown() {
        // Current page of the main navigation, read afresh on each call because it changes as
        // tests navigate.
        return agencies.getParentFragmentManager().getPrimaryNavigationFragment();
    }

    private RealEstate stored(String id) {
        try {
            // Runs the DAO query on its own thread and blocks on the result, so the query stays
            // off the main thread the test runs on.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> FigimmoDB.getInstance(activity).getRealEstateDao().getById(id)).get();
        } catch (Exception e) {
            // Any failure of the query fails the test instead of leaving an unchecked exception.
            throw new AssertionError(e);
        }
    }

    private static View menuRow(Fragment menu, int position) {
        RecyclerView rows = menu.requireView().findViewById(ViewIds.list);
        // The tap goes to the row's text view, which carries the click handler; a row without a
        // view holder throws here.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text);
    }

    /** The stand-in map shows each marker as a row (title, then snippet) inside the map view. */
    private ViewGroup markerRows() {
        // The first child of the map view holds one text row per marker.
        return (ViewGroup) mapView.getChildAt(0);
    }

    private List<String> markers() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < markerRows().getChildCount(); i++) {
            // Takes the part before the first line break, which is the marker's title without its
            // snippet.
            titles.add(((TextView) markerRows().getChildAt(i)).getText().toString().split("\n")[0]);
        }
        return titles;
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
