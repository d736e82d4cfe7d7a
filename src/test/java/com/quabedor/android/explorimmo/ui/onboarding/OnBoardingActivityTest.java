package com.quabedor.android.explorimmo.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.fcns.FcnsHelper;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowToast;

/** The app's first screens, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private ActivityController<OnBoardingActivity> controller;
    private OnBoardingActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        StandInBackend.start();
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each test has its own files: the screen and the app's database singleton must not outlive them. */
    @After
    public void close() throws Exception {
        controller.pause().stop().destroy();
        java.lang.reflect.Field instance = FigimmoDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        FigimmoDB db = (FigimmoDB) instance.get(null);
        if (db != null) {
            db.close();
            instance.set(null, null);
        }
    }

    private Fragment step() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return step().requireView().findViewById(id);
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A finger's tap: the box is pressed while it is clicked. */
    private static void tick(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    private void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startedMain() {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void ignoreOpensTheMainScreen() {
        tap(ViewIds.btn_ignore);
        assertTrue(startedMain() != null);
        assertTrue(activity.isFinishing());
    }

    private void typePlace(String text) {
        ((EditText) view(ViewIds.title_location)).setText(text);
        RecyclerView places = view(ViewIds.locations_rv);
        waitUntil(() -> places.getAdapter().getItemCount() > 1 && places.getChildCount() > 1);
    }

    @Test
    public void placesAreListedUnderTheirHeadersAndNextNeedsOne() {
        tap(ViewIds.btn_start_onboarding);
        tap(ViewIds.location_apply_btn);
        assertEquals(activity.getString(R.string.choose_location), ShadowToast.getTextOfLatestToast());

        typePlace("Ly");
        RecyclerView places = view(ViewIds.locations_rv);
        assertEquals("VILLES", ((TextView) places.getChildAt(0).findViewById(ViewIds.text1)).getText().toString());
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        assertEquals(1, choices().getSelectedLocations().size());
        tap(ViewIds.location_apply_btn);
        assertTrue(step() instanceof OnBoardingFragmentType);
    }

    private SearchViewModel choices() {
        return new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    @Test
    public void theTypesComeFromTheAssetAFilterNarrowsThemRentIsKeptAndTheResultsCreateTheAlert() throws Exception {
        // This device is known to the alert server, as after the app's first start.
        java.net.HttpURLConnection release = (java.net.HttpURLConnection) new java.net.URL(StandInBackend.BASE_URL + "fcns/release.php").openConnection();
        release.setRequestMethod("POST");
        release.setDoOutput(true);
        release.getOutputStream().write("_gcmToken=test".getBytes());
        String answer = new String(release.getInputStream().readAllBytes());
        FcnsHelper.INSTANCE.saveReleaseId(activity, com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("id").getAsString());
        tap(ViewIds.btn_start_onboarding);
        typePlace("Lyon");
        RecyclerView places = view(ViewIds.locations_rv);
        tick(places.getChildAt(1).findViewById(ViewIds.list_item_checkbox));
        tap(ViewIds.location_apply_btn);

        RecyclerView types = view(R.id.property_types_rv);
        assertEquals(21, types.getAdapter().getItemCount());
        ((EditText) view(R.id.title_property_type)).setText("terrain");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, types.getAdapter().getItemCount());
        view(R.id.rent).performClick();
        assertEquals("location", choices().getTransaction());
        tap(R.id.property_type_apply_btn);

        TextView message = view(R.id.results_message);
        waitUntil(() -> message.getText().length() > 0);
        Integer count = choices().getSearchCount().getValue();
        if (count != null && count > 0) {
            assertTrue(message.getText().toString().startsWith(count + " annonces"));
            tap(R.id.btn_show_results);
            waitUntil(() -> activity.isFinishing());
            Intent main = startedMain();
            assertTrue(main.getIntExtra("id", 0) > 0);
        } else {
            tap(R.id.btn_edit);
            assertTrue(step() instanceof OnBoardingFragmentLoc);
        }
    }
}
