/*
 * Runs OnBoardingActivity from launch through its steps against StandInBackend, building the
 * activity afresh for each test and destroying it, then closing the app database, after each.
 * step() finds the step on screen as the primary child of the onboarding nav host, and view(id)
 * looks inside that step. tap and tick press views, with tap also idling the main looper so the
 * next step or list update is in place before the test reads it. Choices made on the place and
 * type steps are read back from the activity-scoped SearchViewModel. startedMain() scans the
 * started intents for the one that opens MainActivity.
 */
package com.quabedor.android.explorimmo.ui.onboarding;

import static com.quabedor.android.explorimmo.AppUnderTest.closeTheDatabase;
import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static com.quabedor.android.explorimmo.AppUnderTest.forgetTheLocationTracker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.AppUnderTest;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.fcns.FcnsHelper;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import java.util.concurrent.Executors;

import app.resources2.ViewIds;
import app.search.ui.SearchViewModel;
import standin.backend.StandInBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's first screens, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    /**
     * Kept so close() can drive the activity's lifecycle down to destroy.
     */
    private ActivityController<OnBoardingActivity> controller;
    private OnBoardingActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        StandInBackend.start();
    }

    @Before
    public void launch() throws Exception {
        forgetTheLocationTracker();
        controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        activity = controller.get();
        // Runs the tasks posted during setup, so the first step's fragment and views are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each test has its own files: the screen and the app's database singleton must not outlive them. */
    @After
    public void close() throws Exception {
        // Pause, stop and destroy in lifecycle order, so the screen is gone before its database is
        // closed.
        controller.pause().stop().destroy();
        closeTheDatabase();
    }

    private Fragment step() {
        // The nav host's primary child is the step on screen; it changes after each apply button
        // that accepts.
        return activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return step().requireView().findViewById(id);
    }

    /** A finger's tap: the box is pressed while it is clicked. */
    private static void tick(View box) {
        box.setPressed(true);
        box.performClick();
        // Released again, so each tap starts from an unpressed box.
        box.setPressed(false);
    }

    private void tap(int id) {
        view(id).performClick();
        // Runs what the click posted, such as a step change or a toast, before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startedMain() {
        Intent started;
        // Drains started intents in order until one names MainActivity. Intents passed over are
        // consumed, and null means none did.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void theFirstScreenShowsTheAdsOfTheLastSevenDays() {
        // Two of the stand-in's ads for sale are less than seven days old.
        TextView subtitle = view(ViewIds.onboarding_subtitle);
        // Polls because the count arrives from the backend after launch.
        waitFor("the screen", () -> subtitle.getText().toString().equals("2 nouvelles annonces ces 7 derniers jours"));
    }

    @Test
    public void ignoreOpensTheMainScreen() {
        // Ignore both starts MainActivity and finishes the onboarding.
        tap(ViewIds.btn_ignore);
        assertTrue(startedMain() != null);
        assertTrue(activity.isFinishing());
    }

    private void typePlace(String text) {
        ((EditText) view(ViewIds.title_location)).setText(text);
        RecyclerView places = view(ViewIds.locations_rv);
        // Row 0 is a header, so more than one row is needed before a place can be ticked.
        waitFor("the screen", () -> places.getAdapter().getItemCount() > 1 && places.getChildCount() > 1);
    }

    @Test
    public void placesAreListedUnderTheirHeadersTwoAreKeptAndNextNeedsAPlaceThenAType() {
        tap(ViewIds.btn_start_onboarding);
        // Applying with no place chosen stays on the step and shows the choose_location toast.
        tap(ViewIds.location_apply_btn);
        assertEquals(activity.getString(R.string.choose_location), ShadowToast.getTextOfLatestToast());

        typePlace("Bo");
        RecyclerView places = view(ViewIds.locations_rv);
        // Row 0 carries the header text; places start at row 1.
        assertEquals("VILLES", ((TextView) places.getChildAt(0).findViewById(ViewIds.text1)).getText().toString());
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        // Ticking rows 1 and 2 keeps two places, as the selected-locations count then shows.
        tick(places.getChildAt(2).findViewById(ViewIds.list_item_checkbox));
        assertEquals(2, choices().getSelectedLocations().size());
        tap(ViewIds.location_apply_btn);
        assertTrue(step() instanceof OnBoardingFragmentType);

        // With every type unticked, next asks for one.
        RecyclerView types = view(R.id.property_types_rv);
        // Measured and laid out at 1000 by 10000 by hand, so each type row has a child view to
        // read its checkbox from.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 10000);
        // Unticks every checked box, leaving no type chosen.
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox box = types.getChildAt(i).findViewById(ViewIds.list_item_checkbox);
            if (box.isChecked()) {
                tick(box);
            }
        }
        assertTrue(choices().getParameterItems().isEmpty());
        // Next with no type shows the choose_property_type toast and stays on the type step.
        tap(R.id.property_type_apply_btn);
        assertEquals(activity.getString(R.string.choose_property_type), ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof OnBoardingFragmentType);
    }

    private SearchViewModel choices() {
        // Scoped to the activity, so it returns the same SearchViewModel the steps write their
        // choices to.
        return new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    @Test
    public void theTypesComeFromTheAssetAFilterNarrowsThemRentIsKeptAndTheResultsCreateTheAlert() throws Exception {
        // A fresh install: only the push token has arrived, and the messaging service registers it.
        Robolectric.buildService(com.quabedor.android.explorimmo.fcns.MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "onboarding-token")).create().startCommand(0, 1);
        // Waits until a release id is stored for the device, before the steps start.
        waitFor("the device's release", () -> FcnsHelper.INSTANCE.getReleaseId(activity) != null);
        tap(ViewIds.btn_start_onboarding);
        typePlace("Lyon");
        RecyclerView places = view(ViewIds.locations_rv);
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        tap(ViewIds.location_apply_btn);

        RecyclerView types = view(R.id.property_types_rv);
        // The full list of types has 21 entries.
        assertEquals(21, types.getAdapter().getItemCount());
        ((EditText) view(R.id.title_property_type)).setText("terrain");
        // The filter applies on the main looper; after it, typing terrain leaves 2 entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, types.getAdapter().getItemCount());
        // The rent button sets the search's transaction to location.
        view(R.id.rent).performClick();
        assertEquals("location", choices().getTransaction());
        tap(R.id.property_type_apply_btn);

        TextView message = view(R.id.results_message);
        waitFor("the screen", () -> message.getText().length() > 0);
        Integer count = choices().getSearchCount().getValue();
        // The message opens with the search count: a count of 5 reads 5 annonces and so on.
        assertTrue(message.getText().toString().startsWith(count + " annonces"));
        tap(R.id.btn_show_results);
        // Showing the results finishes the onboarding.
        waitFor("the screen", () -> activity.isFinishing());
        Intent started = startedMain();
        // The started intent carries the stored search's id under id; getIntExtra gives 0 when the
        // extra is missing.
        int id = started.getIntExtra("id", 0);
        FigimmoDB db = FigimmoDB.getInstance(activity);
        // Read on a background thread, since Room refuses queries on the main thread.
        SearchParams alert = Executors.newSingleThreadExecutor().submit(() -> db.getSearchParamsDao().getSearchParamsById(id)).get();
        // The alert's discriminator id must parse to a positive number.
        assertTrue(Integer.parseInt(alert.getDiscriminatorId()) > 0);
        // The main screen that the intent starts opens on the results of that search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // getNavController() is read through getValue(); the wait ends once its current
        // destination is the ads list.
        waitFor("the screen", () -> main.getNavController().getValue().getCurrentDestination().getId() == R.id.adsListFragment);
        // The main screen's shared view model holds the same search the alert was created from.
        assertEquals(id, main.getSharedViewModel().getSearchParams().getId());
    }

    @Test
    @Config(shadows = AppUnderTest.LyonGeocoder.class)
    public void nearMeListsThePlaceOfALocationFix() {
        // The location permission and an enabled GPS provider must both be in place for the
        // near-me tracker to run.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(ViewIds.btn_start_onboarding);
        view(ViewIds.search_near_me_btn).performClick();
        // The tap and the granted permission each wait out a debounce before the tracker starts.
        waitFor("the screen", () -> !view(ViewIds.search_near_me_btn).isEnabled());
        // The fix is reported through the LocationManager shadow; with this test's geocoder shadow
        // the place field must then read Lyon.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        // Stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lyon", ((EditText) view(ViewIds.title_location)).getText().toString());
        RecyclerView places = view(ViewIds.locations_rv);
        waitFor("the screen", () -> places.getAdapter().getItemCount() > 1 && places.getChildCount() > 1);
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        // Ticking one listed place keeps exactly one location.
        assertEquals(1, choices().getSelectedLocations().size());
    }

    @Test
    public void withNoMatchingAdsEditGoesBackToThePlacesAndTheAlertLeavesTheOnboarding() {
        tap(ViewIds.btn_start_onboarding);
        typePlace("Paris");
        RecyclerView places = view(ViewIds.locations_rv);
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        tap(ViewIds.location_apply_btn);
        // The only ad for rent in Paris is a room: taking rooms out of the chosen types leaves none.
        view(R.id.rent).performClick();
        ((EditText) view(R.id.title_property_type)).setText("Chambre");
        // Runs the filter before the type list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = view(R.id.property_types_rv);
        types.measure(0, 0);
        // Laid out at 1000 by 2000 so each filtered row has a child view whose checkbox label can
        // be compared.
        types.layout(0, 0, 1000, 2000);
        CheckBox room = null;
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox box = types.getChildAt(i).findViewById(ViewIds.list_item_checkbox);
            if (box.getText().toString().equals("Chambre")) {
                room = box;
            }
        }
        // The room type starts ticked, so one tap unticks it and leaves no type that matches.
        assertTrue(room.isChecked());
        tick(room);
        tap(R.id.property_type_apply_btn);

        TextView message = view(R.id.results_message);
        waitFor("the screen", () -> message.getText().length() > 0);
        // A count of 0 shows the onboarding_no_results message.
        assertEquals(Integer.valueOf(0), choices().getSearchCount().getValue());
        assertEquals(activity.getString(R.string.onboarding_no_results), message.getText().toString());
        tap(R.id.btn_edit);
        // Edit goes back to the place step.
        assertTrue(step() instanceof OnBoardingFragmentLoc);
        // Back on the results, creating the alert opens the main screen and closes the onboarding.
        activity.onBackPressed();
        // Back returns from the place step to the results step.
        shadowOf(Looper.getMainLooper()).idle();
        // With no results the button reads create_alert; tapping it still finishes the onboarding
        // and starts MainActivity.
        assertEquals(activity.getString(R.string.create_alert), ((TextView) view(R.id.btn_show_results)).getText().toString());
        tap(R.id.btn_show_results);
        waitFor("the screen", () -> activity.isFinishing());
        assertNotNull(startedMain());
    }
}
