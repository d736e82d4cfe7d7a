/*
 * Robolectric tests drive the search tab of MainActivity through its views and check the result in
 * two places: the SearchParams of the activity-scoped SearchViewModel, read by params(), and the
 * FigimmoDB rows, read through offMain. StandInBackend.start() runs once for the class. Before
 * each test, forgetTheLocationTracker is called, the activity is built and resumed, and the search
 * fragment is taken from the nested navigation host. After each test the activity is destroyed,
 * then the database is closed. openSheet and pickRow drive the bottom criteria sheets, and
 * saveAlert seeds saved searches into the database before the list is checked.
 */
package com.quabedor.android.explorimmo.ui.searchEngine;

import static com.quabedor.android.explorimmo.AppUnderTest.closeTheDatabase;
import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static com.quabedor.android.explorimmo.AppUnderTest.forgetTheLocationTracker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.AppUnderTest;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.fcns.FcnsHelper;
import com.quabedor.android.explorimmo.ui.main.MainActivity;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.Arrays;

import app.adsearch.ui.CriteriaDialogFragment;
import app.adsearch.vm.AdvancedSearchFragment;
import app.resources2.ViewIds;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;
import standin.backend.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search tab of MainActivity (the first tab of its bottom navigation), against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchEngineFragmentTest {
    /**
     * Kept so that close() can take the same activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The fragment whose view every view(id) lookup searches, and whose child fragment manager
     * holds the criteria sheet and the advanced search.
     */
    private Fragment search;

    /**
     * Runs once before any test of the class, so all tests share whatever StandInBackend.start()
     * sets up.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StandInBackend.start();
    }

    @Before
    public void openSearchTab() throws Exception {
        // Called before the activity is built, so the new MainActivity is created after the reset
        // rather than before it.
        forgetTheLocationTracker();
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // views exist when the next lines run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The activity's primary navigation fragment is the navigation host, and its child
        // manager's primary navigation fragment is the destination currently shown, here the start
        // destination.
        search = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        // Runs the work posted during setup on the paused main looper, so the screen is settled
        // before each test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each test has its own files: the screen and the app's database singleton must not outlive them. */
    @After
    public void close() throws Exception {
        controller.pause().stop().destroy();
        closeTheDatabase();
    }

    /**
     * Scoped to the activity, so each call returns the ViewModel held for this activity, and tests
     * read the fragment's choices through its SearchParams.
     */
    private SearchParams params() {
        return ViewModelProviders.of(activity, new SearchViewModelFactory()).get(SearchViewModel.class).getSearchParams();
    }

    /**
     * The cast is unchecked: a wrong target type fails with ClassCastException at the assignment,
     * and an id that is absent from the search view gives null.
     */
    private <T extends View> T view(int id) {
        return search.requireView().findViewById(id);
    }

    @Test
    public void theSearchTabShowsTheNumberOfNewAds() {
        TextView subtitle = view(R.id.search_engine_subtitle);
        // Polls until the subtitle becomes visible, which the tab does only after it has a count
        // to show.
        waitFor("the screen", () -> subtitle.getVisibility() == View.VISIBLE);
        // "12 nouvelles annonces" matches, but a singular "1 nouvelle annonce" would not: the
        // plural is fixed here, unlike the banner check further down.
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().matches("\\d+ nouvelles annonces"));
    }

    @Test
    public void theTabsChooseRentOrSale() {
        // Rent is tapped first and sale second, so each assertion sees the transaction change
        // rather than a default value.
        view(R.id.rent_tab).performClick();
        assertEquals("location", params().getTransaction());
        view(R.id.sale_tab).performClick();
        assertEquals("vente", params().getTransaction());
    }

    @Test
    public void aPickedPlaceBecomesAChipThatATapRemoves() {
        AutoCompleteTextView place = view(ViewIds.location_autocomplete);
        // Typing starts the suggestion filtering, whose results arrive asynchronously, hence the
        // wait for a non-empty adapter.
        place.setText("Lyon");
        waitFor("the screen", () -> place.getAdapter().getCount() > 0);
        // The label is read before the click so that it can be compared with what the listener
        // stores.
        String label = (String) place.getAdapter().getItem(0);
        // The listener is called directly with a null parent and a null view at position 0, so it
        // has to work from the position alone.
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ViewGroup chips = view(ViewIds.selected_locations);
        assertEquals(Arrays.asList(label), params().getLocations());
        assertEquals(1, chips.getChildCount());
        // Tapping the only chip has to empty both the criteria list and the chip row.
        chips.getChildAt(0).performClick();
        assertTrue(params().getLocations().isEmpty());
        assertEquals(0, chips.getChildCount());
    }

    @Test
    @Config(shadows = AppUnderTest.LyonGeocoder.class)
    public void nearMeFillsThePlaceFromALocationFix() {
        // The permission and an enabled GPS provider let the locate button start listening for a
        // fix, and the idle registers that request before the fix is injected.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        view(R.id.btn_locate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        fix.setTime(System.currentTimeMillis());
        // The fix at 45.76, 4.84 goes to the listeners registered by the button, and the
        // LyonGeocoder shadow set for this test turns it into the place name "Lyon".
        shadowOf(manager).simulateLocation(fix);
        TextView place = view(ViewIds.location_autocomplete);
        waitFor("the screen", () -> place.getText().toString().equals("Lyon"));
    }

    private View openSheet(int button) {
        // The buttons ignore a second tap within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag "BottomDialogFragment" in the search fragment's child
        // manager, and if no fragment has that tag the requireView call fails with a
        // NullPointerException.
        CriteriaDialogFragment sheet = (CriteriaDialogFragment) search.getChildFragmentManager().findFragmentByTag("BottomDialogFragment");
        return sheet.requireView();
    }

    private static void pickRow(View sheet, int row) {
        RecyclerView list = sheet.findViewById(ViewIds.dialog_list);
        // A RecyclerView that has never been measured and laid out has no children, so
        // findViewHolderForAdapterPosition would return null; the fixed 1000 by 2000 box makes it
        // bind the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row is an adapter position, for example 1 for the budget sheet, which sets priceMax
        // to 100000.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBudgetAndSurfaceSheetsSetTheCriteriaAndMarkTheirButtons() {
        pickRow(openSheet(R.id.budget_button), 1);
        assertEquals(100000f, params().getPriceMax(), 0f);
        // A white label marks a button whose criterion is set, and an unset one is not white (see
        // anEmptyTypedBudgetIsRefused).
        assertEquals(Color.WHITE, ((TextView) view(R.id.budget_button)).getCurrentTextColor());

        View budget = openSheet(R.id.budget_button);
        ((EditText) budget.findViewById(ViewIds.dialog_textfield)).setText("250000");
        budget.findViewById(ViewIds.dialog_btn_validate).performClick();
        assertEquals(250000f, params().getPriceMax(), 0f);

        View surface = openSheet(R.id.surface_button);
        pickRow(surface, 2);
        assertEquals(40f, params().getAreaMin(), 0f);
        assertEquals(Color.WHITE, ((TextView) view(R.id.surface_button)).getCurrentTextColor());
        // The reopened sheet shows "40" in its field, so the sheet is prefilled from the current
        // area criterion.
        View again = openSheet(R.id.surface_button);
        assertEquals("40", ((EditText) again.findViewById(ViewIds.dialog_textfield)).getText().toString());
    }

    @Test
    public void anEmptyTypedBudgetIsRefused() {
        View budget = openSheet(R.id.budget_button);
        // Validating an empty field leaves priceMax at 0 and the button not white.
        budget.findViewById(ViewIds.dialog_btn_validate).performClick();
        assertEquals(0f, params().getPriceMax(), 0f);
        assertFalse(Color.WHITE == ((TextView) view(R.id.budget_button)).getCurrentTextColor());
    }

    @Test
    public void aLetterTypedInTheSurfaceFieldIsRefused() {
        View surface = openSheet(R.id.surface_button);
        EditText field = surface.findViewById(ViewIds.dialog_textfield);
        field.requestFocus();
        // A full key down and up pair goes through the field's key handling and input filters, as
        // a keyboard would: the letter A is dropped and the digit 5 is kept.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertEquals("", field.getText().toString());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        assertEquals("5", field.getText().toString());
    }

    @Test
    public void searchSavesTheSearchAndOpensTheResults() throws Exception {
        NavController nav = NavHostFragment.findNavController(search);
        // The place is added straight into the criteria list, without going through the
        // autocomplete.
        params().getLocations().add("Lyon (69)");
        view(R.id.btn_search).performClick();
        waitFor("the screen", () -> nav.getCurrentDestination().getId() == R.id.adsListFragment);
        // The saved search's row id is written back into the shared SearchParams, so a non-zero id
        // shows that the save happened.
        int id = params().getId();
        assertTrue(id != 0);
        FigimmoDB db = FigimmoDB.getInstance(activity);
        // The DAO is queried off the main thread through offMain, with the id read back above.
        SearchParams saved = offMain(() -> db.getSearchParamsDao().getSearchParamsById(id));
        assertEquals(Arrays.asList("Lyon (69)"), saved.getLocations());
    }

    @Test
    public void aSavedSearchRowOpensIt() throws Exception {
        FigimmoDB db = FigimmoDB.getInstance(activity);
        // The seeded search has to be in the database before the list is read, so the row appears
        // without any action on the screen.
        saveAlert(db, "location", "Nantes (44)", "78");
        NavController nav = NavHostFragment.findNavController(search);
        RecyclerView list = view(R.id.search_list);
        waitFor("the screen", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor("the screen", () -> nav.getCurrentDestination().getId() == R.id.adsListFragment);
        assertEquals("location", params().getTransaction());
        assertEquals(Arrays.asList("Nantes (44)"), params().getLocations());
        // Still one row: opening a saved search loads it into the criteria without storing a
        // second copy.
        assertEquals(1, (int) offMain(() -> db.getSearchParamsDao().count()));
    }

    /** A saved search registered as an alert, on a device that has its push release id. */
    private SearchParams saveAlert(FigimmoDB db, String transaction, String place, String discriminatorId) throws Exception {
        FcnsHelper.INSTANCE.saveReleaseId(activity, "1");
        SearchParams alert = new SearchParams();
        alert.setTransaction(transaction);
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the app can then add
        // or remove places on the loaded search.
        alert.setLocations(new ArrayList<>(Arrays.asList(place)));
        alert.setDiscriminatorId(discriminatorId);
        offMain(() -> db.getSearchParamsDao().insert(alert));
        return alert;
    }

    /**
     * get() blocks the test thread until the job has run on a new single thread, so the value is
     * ready on return, and an exception in the job comes back wrapped in an ExecutionException.
     */
    private static <T> T offMain(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void anAlertShowsItsNewAdsAndItsDeleteIconRemovesIt() throws Exception {
        FigimmoDB db = FigimmoDB.getInstance(activity);
        SearchParams alert = saveAlert(db, "vente", "Lyon (69)", "77");
        RecyclerView list = view(R.id.search_list);
        // The wait covers both the row and its banner, because the banner becomes visible only
        // once the new-ad count has been shown.
        waitFor("the screen", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(ViewIds.new_ads_banner).getVisibility() == View.VISIBLE);
        View row = list.getChildAt(0);
        assertEquals(alert.getName(), ((TextView) row.findViewById(ViewIds.ad_search_name)).getText().toString());
        // Accepts both "1 nouvelle annonce" and "3 nouvelles annonces".
        assertTrue(((TextView) row.findViewById(ViewIds.new_ads_banner)).getText().toString().matches("\\d+ nouvelles? annonces?"));

        // The delete icon has to remove both the row on screen and the database row.
        row.findViewById(ViewIds.imgbtn_delete).performClick();
        waitFor("the screen", () -> list.getChildCount() == 0);
        assertEquals(0, (int) offMain(() -> db.getSearchParamsDao().count()));
    }

    @Test
    public void theAdvancedSearchSetsTheCriteriaAndSavesTheSearch() throws Exception {
        view(R.id.options_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The advanced search is looked up by the tag "AdvancedSearchFragment" in the search
        // fragment's child manager after the options tap has been idled.
        View advanced = ((AdvancedSearchFragment) search.getChildFragmentManager().findFragmentByTag("AdvancedSearchFragment")).requireView();
        advanced.findViewById(R.id.rent).performClick();
        // A finger's tap on the ticked house box (the listener acts on a pressed box) drops the house types.
        View house = advanced.findViewById(ViewIds.type_house).findViewById(ViewIds.property_checkbox);
        house.setPressed(true);
        house.performClick();
        // Two taps on rooms and one on bedrooms give a minimum of 2 rooms and 1 bedroom.
        advanced.findViewById(ViewIds.btn_plus_room).performClick();
        advanced.findViewById(ViewIds.btn_plus_room).performClick();
        advanced.findViewById(ViewIds.btn_plus_bedroom).performClick();
        ((CheckBox) advanced.findViewById(ViewIds.radio_furnished)).setChecked(true);
        ((CheckBox) advanced.findViewById(ViewIds.jardin)).setChecked(true);
        ((CheckBox) advanced.findViewById(ViewIds.new_buildings)).setChecked(true);
        ((EditText) advanced.findViewById(ViewIds.min_budget_edittext)).setText("abc");
        ((EditText) advanced.findViewById(ViewIds.max_budget_edittext)).setText("300000");
        // Pressed twice before the save answers: the new-buildings marker stays single.
        advanced.findViewById(ViewIds.btn_search).performClick();
        advanced.findViewById(ViewIds.btn_search).performClick();

        SearchParams p = params();
        assertEquals("location", p.getTransaction());
        // No type with parent type 1 is left, while "appartement" is still there, so only the
        // house group was dropped.
        assertTrue(p.getEstateType().stream().noneMatch(type -> type.getParentType() == 1));
        assertTrue(p.getEstateType().stream().anyMatch(type -> type.getValue().equals("appartement")));
        assertEquals(2, p.getMinRoom());
        assertEquals(1, p.getMinBedRoom());
        assertEquals(Boolean.TRUE, p.getFurnished());
        assertEquals(Arrays.asList("jardin"), p.getOptions());
        // Ticking new buildings puts "figimmoneuf" into the origin sites exactly once, despite the
        // two presses.
        assertEquals(Arrays.asList("figimmoneuf"), p.getOriginSite());
        // A letter is not a budget: the minimum stays unset.
        assertEquals(0f, p.getPriceMin(), 0f);
        assertEquals(300000f, p.getPriceMax(), 0f);
        // The save stores the search and gives it its row id.
        long end = System.currentTimeMillis() + 30000;
        while (p.getId() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        FigimmoDB db = FigimmoDB.getInstance(activity);
        SearchParams saved = offMain(() -> db.getSearchParamsDao().getSearchParamsById(p.getId()));
        assertEquals("location", saved.getTransaction());
        // The stored row also has a single "figimmoneuf", so the double press did not duplicate
        // the marker in the database either.
        assertEquals(Arrays.asList("figimmoneuf"), saved.getOriginSite());
    }
}
