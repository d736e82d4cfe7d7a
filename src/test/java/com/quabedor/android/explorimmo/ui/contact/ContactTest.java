/*
 * Drives the contact flows of the app under Robolectric against StandInBackend: the contact form
 * and the call from an ad's detail, mass apply after a sent form, one-click contact from the
 * results list, and the rate dialog. detail() hosts AdDetailFragment in a plain AppCompatActivity.
 * form() taps the detail's contact button and builds ContactAgencyActivity from the recorded
 * intent, which it keeps in formIntent for a later result. sentForm() fills and sends that form
 * and waits until it finishes or starts mass apply. Before each test the backend is started and
 * all database tables are cleared, so stored() sees only rows written during that test. Every wait
 * goes through the local waitFor, which starts the backend again on each poll.
 */
package com.quabedor.android.explorimmo.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.realestate.ui.RealEstateListAdapter;
import app.resources2.ViewIds;
import app.ui.contact.ContactActionsKt;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quabedor.android.explorimmo.AppUnderTest;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.user.User;
import com.quabedor.android.explorimmo.legacy.PrefsManager;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;
import com.quabedor.android.explorimmo.ui.ads.AdsListFragment;
import com.quabedor.android.explorimmo.ui.massapply.MassApplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/**
 * The contact jobs against the stand-in backend, each started from the screen that starts it: the
 * form and the call from an ad's detail, mass apply from the sent form, one-click contact from the
 * results list, the rate dialog from the detail's result.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /** Before each test: the port may have been held by another test run when the class started. */
    @Before
    public void backend() throws Exception {
        // Called again if the server is already running, which the local waitFor relies on as
        // well.
        StandInBackend.start();
        // clearAllTables runs on its own thread, and get() blocks until it has finished, before
        // any screen opens.
        Executors.newSingleThreadExecutor().submit(() -> FigimmoDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
    }

    /**
     * Activity of the latest detail or results screen; it starts the form and the call, and later
     * receives the form's result.
     */
    private AppCompatActivity host;

    private AdDetailFragment detail(String id) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdDetailFragment detail = AppUnderTest.showDetail(host, id);
        View root = detail.requireView();
        // A non-empty price shows that the ad has been loaded from the backend into the detail.
        waitFor("the detail", () -> text(root, ViewIds.ad_detail_price).length() > 0);
        return detail;
    }

    /** The detail's contact button opens the form with the intent that it builds. */
    private ContactAgencyActivity form(String id) {
        View root = detail(id).requireView();
        // The similar ads that the form hands to mass apply.
        waitFor("the similar ads", () -> ((RecyclerView) root.findViewById(ViewIds.recommended_ads_rv)).getAdapter().getItemCount() > 1);
        root.findViewById(ViewIds.details_btn_contact).performClick();
        // The form is started for a result, so the host can later be handed the form's answer.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ContactAgencyActivity.class.getName(), started.intent.getComponent().getClassName());
        // Kept so the rate-dialog test can deliver the form's result back to the host.
        formIntent = started.intent;
        return Robolectric.buildActivity(ContactAgencyActivity.class, started.intent).setup().get();
    }

    private Intent formIntent;

    /**
     * Sets all four fields at every call, so an earlier bad value never carries over into the next
     * step.
     */
    private static void fill(Activity form, String name, String email, String phone, String message) {
        ((EditText) form.findViewById(R.id.name_textfield)).setText(name);
        ((EditText) form.findViewById(R.id.email_textfield)).setText(email);
        ((EditText) form.findViewById(R.id.phone_textfield)).setText(phone);
        ((EditText) form.findViewById(R.id.contact_message)).setText(message);
    }

    /** Clicks past the buttons' 2 s debounce. */
    private static void click(View button) {
        // Advances the main looper's clock 2.1 s, 100 ms past the debounce window of the previous
        // click, so this click is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        button.performClick();
    }

    private static String error(Activity form, int id) {
        CharSequence error = ((EditText) form.findViewById(id)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void theFormRefusesEachBadFieldWithItsError() {
        // Each step below makes exactly one field bad, so only that field's error is expected.
        ContactAgencyActivity form = form("18000260");
        View send = form.findViewById(R.id.btn_send);
        // An address without an @ fails the email check.
        fill(form, "Jean Martin", "jean.martin.example.fr", "0601020304", "Je souhaite visiter ce bien.");
        click(send);
        assertEquals(form.getString(R.string.error_contact_email), error(form, R.id.email_textfield));

        // An empty phone number fails the phone check.
        fill(form, "Jean Martin", "jean@example.fr", "", "Je souhaite visiter ce bien.");
        click(send);
        assertEquals(form.getString(R.string.error_contact_phone), error(form, R.id.phone_textfield));

        // A one-word message fails the message check.
        fill(form, "Jean Martin", "jean@example.fr", "0601020304", "Visite");
        click(send);
        assertEquals(form.getString(R.string.error_contact_message), error(form, R.id.contact_message));

        // A new-build ad also needs the name and postal code.
        ContactAgencyActivity newBuild = form("18000223");
        // The name is left empty here, and the postal code field is never filled.
        fill(newBuild, "", "jean@example.fr", "0601020304", "Je souhaite visiter ce bien.");
        click(newBuild.findViewById(R.id.btn_send));
        // This refusal comes as a toast, not as an error on a field.
        assertEquals(newBuild.getString(R.string.error_postal_code), ShadowToast.getTextOfLatestToast());
    }

    /** Sends a valid form from the detail of the ad and waits for the sent mark's next step. */
    private ContactAgencyActivity sentForm(String id) {
        ContactAgencyActivity form = form(id);
        fill(form, "Jean Martin", "jean@example.fr", "0601020304", "Je souhaite visiter ce bien.");
        ((EditText) form.findViewById(R.id.postal_code)).setText("75011");
        TabLayout civility = form.findViewById(R.id.tab_civilite);
        // Tab 1 is stored as MME, as the next test reads back from the kept user.
        civility.selectTab(civility.getTabAt(1));
        click(form.findViewById(R.id.btn_send));
        // The mark's animation has to finish before the form moves on to its next step.
        sentMark(form);
        // A sent form either finishes or starts mass apply for a result; either outcome ends the
        // wait.
        waitFor("the sent form", () -> form.isFinishing() || shadowOf(form).peekNextStartedActivityForResult() != null);
        return form;
    }

    private static void sentMark(Activity screen) {
        View check = screen.findViewById(R.id.ic_check);
        // Polled because the mark appears only once the backend has answered the send.
        waitFor("the sent mark", () -> check.getVisibility() == View.VISIBLE);
        // Robolectric has no render thread: a software draw moves the mark's animation to this thread.
        check.draw(new Canvas(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aValidFormIsSentTheUserKeptAndTheAdMarkedContacted() {
        ContactAgencyActivity form = sentForm("18000260");
        // The stand-in answers an inquiry only once it has recorded it; the answer stamps the ad.
        assertTrue(stored("18000260").getDiTime() > 0);
        // The user is kept in shared preferences as Gson JSON under the key User.
        User kept = new Gson().fromJson(PrefsManager.getSharedPreferences(form).getString("User", null), User.class);
        assertEquals("Jean Martin", kept.getNom());
        assertEquals("jean@example.fr", kept.getEmail());
        assertEquals("0601020304", kept.getTel());
        // The tab selected at index 1 is kept as MME.
        assertEquals("MME", kept.getCivilite());
        assertEquals("75011", kept.getCodePostal());

        // The next form is filled from the kept user.
        ContactAgencyActivity next = form("18000038");
        // The new form's email comes from the kept user, not from anything typed into it.
        assertEquals("jean@example.fr", ((EditText) next.findViewById(R.id.email_textfield)).getText().toString());
        // The kept civility selects tab 1 again.
        assertEquals(1, ((TabLayout) next.findViewById(R.id.tab_civilite)).getSelectedTabPosition());
    }

    @Test
    public void massApplyContactsTheTickedSimilarAdsAndRefusesAnEmptySelection() {
        ContactAgencyActivity form = sentForm("18000260");
        // Mass apply is the activity the sent form started for a result.
        Intent mass = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MassApplyActivity.class.getName(), mass.getComponent().getClassName());
        // The transaction type is passed through from the form's intent.
        assertEquals(form.getIntent().getStringExtra("transaction"), mass.getStringExtra("transaction"));
        ArrayList<RealEstate> similar = new ArrayList<>(mass.<RealEstate>getParcelableArrayListExtra("recommendations"));
        // At least two similar ads are needed, so that one can be unticked while the rest are
        // still sent.
        assertTrue(similar.size() >= 2);

        MassApplyActivity apply = Robolectric.buildActivity(MassApplyActivity.class, mass).setup().get();
        LinearLayout rows = apply.findViewById(R.id.recommended_ads);
        // One row per similar ad, each ticked at the start.
        assertEquals(similar.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(((CheckBox) rows.getChildAt(i).findViewById(R.id.mass_apply_item_checkbox)).isChecked());
        }
        // Tapping a row toggles its check box.
        rows.getChildAt(0).performClick();
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.mass_apply_item_checkbox)).isChecked());
        click(apply.findViewById(R.id.btn_send));
        sentMark(apply);
        waitFor("the mass apply", apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // Every ad still ticked is stored with a contact time, and the ad id is the failure
        // message.
        for (RealEstate ad : similar.subList(1, similar.size())) {
            assertTrue(ad.getId(), stored(ad.getId()).getDiTime() > 0);
        }
        RealEstate unticked = stored(similar.get(0).getId());
        // The unticked ad either has no row at all or has one without a contact time.
        assertTrue(unticked == null || unticked.getDiTime() == 0);

        // The form closes on mass apply's answer.
        shadowOf(form).receiveResult(mass, Activity.RESULT_OK, null);
        // The form finishes on mass apply's RESULT_OK.
        assertTrue(form.isFinishing());

        // A fresh mass apply built straight from an intent carrying only the ads.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), MassApplyActivity.class)
                .putParcelableArrayListExtra("recommendations", new ArrayList<>(similar));
        MassApplyActivity empty = Robolectric.buildActivity(MassApplyActivity.class, none).setup().get();
        LinearLayout emptyRows = empty.findViewById(R.id.recommended_ads);
        // Tapping every row unticks them all, so the selection is empty.
        for (int i = 0; i < emptyRows.getChildCount(); i++) {
            emptyRows.getChildAt(i).performClick();
        }
        click(empty.findViewById(R.id.btn_send));
        assertEquals(empty.getString(R.string.no_ads_selected), ShadowToast.getTextOfLatestToast());
        // After refusing an empty selection, the screen stays open.
        assertFalse(empty.isFinishing());
    }

    @Test
    public void oneClickContactFromTheResultsSendsAndMarksEachAdContacted() {
        Application app = RuntimeEnvironment.getApplication();
        // A kept user lets one-click contact send without a form; commit() writes it before the
        // list is built.
        PrefsManager.getSharedPreferences(app).edit().putString("User", new Gson().toJson(
                new User("Jean Martin", "jean@example.fr", "0601020304", "M", "75011", "habiter", "Je souhaite visiter ce bien."))).commit();
        AdsListFragment list = results();
        RecyclerView ads = list.requireView().findViewById(R.id.ads_rv);
        // The first two rows are contacted one after the other.
        for (int position = 0; position < 2; position++) {
            // A copy the lambdas below can capture, because position changes on each pass.
            int row = position;
            RealEstate ad = ((RealEstateListAdapter) ads.getAdapter()).getCurrentList().get(row);
            // Not marked by the answer to an earlier contact: only its own answer marks it.
            assertNull(stored(ad.getId()));
            // The list's own copy of the ad starts with no contact time as well.
            assertEquals(0, ad.getDiTime());
            // Scrolling brings the row into view, so that it gets a view holder.
            ads.scrollToPosition(row);
            waitFor("row " + row, () -> ads.findViewHolderForAdapterPosition(row) != null);
            click(ads.findViewHolderForAdapterPosition(row).itemView.findViewById(ViewIds.btn_contact));
            // Waits until both the database row is stamped and the row's button shows the sent
            // label.
            waitFor("the contact of ad " + row, () -> stored(ad.getId()) != null && stored(ad.getId()).getDiTime() > 0
                    && text(ads.findViewHolderForAdapterPosition(row).itemView, ViewIds.btn_contact).equals(app.getString(R.string.di_sent)));
        }
    }

    private AdsListFragment results() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The container takes the id that the navigation host is placed into.
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.nav_host_container);
        host.setContentView(container);
        SearchParams params = new SearchParams();
        params.setTransaction("vente");
        params.setLocations(new ArrayList<>(Arrays.asList("Paris")));
        // The search parameters are put into the host-scoped SearchViewModel before the list is
        // created, so the list searches for them.
        ViewModelProviders.of(host, new SearchViewModelFactory()).get(SearchViewModel.class).updateSearchParams(params);
        NavHostFragment nav = new NavHostFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_container, nav)
                .setPrimaryNavigationFragment(nav).commitNow();
        NavGraph graph = nav.getNavController().getNavInflater().inflate(R.navigation.search);
        // Starting the graph at the list skips the earlier screens of the search flow.
        graph.setStartDestination(R.id.adsListFragment);
        nav.getNavController().setGraph(graph);
        waitFor("the list", () -> nav.getChildFragmentManager().getPrimaryNavigationFragment() != null);
        AdsListFragment list = (AdsListFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView ads = list.requireView().findViewById(R.id.ads_rv);
        // The wait needs more than one result and rows laid out, so that rows can be tapped.
        waitFor("the results", () -> ads.getAdapter().getItemCount() > 1 && ads.getChildCount() > 0);
        return list;
    }

    @Test
    public void callingTheAgencyStartsTheCallOrShowsTheNumberWithoutTelephony() {
        Application app = RuntimeEnvironment.getApplication();
        // With telephony and CALL_PHONE, the call button starts a direct call.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AdDetailFragment detail = detail("18000260");
        click(detail.requireView().findViewById(ViewIds.details_btn_call));
        // Runs the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses the number as the detail gives it.
        assertEquals("tel:+331 43 55 10 10", call.getData().toString());

        // Without telephony no call starts; a dialog shows the number instead, in its display
        // form.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        click(detail.requireView().findViewById(ViewIds.details_btn_call));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's views are searched for a text that equals the number exactly.
        assertTrue(contains(shown.getWindow().getDecorView(), "+33 (0)1 43 55 10 10"));
    }

    private static boolean contains(View view, String text) {
        // Depth-first: a TextView whose whole text is equal matches; a ViewGroup is searched child
        // by child.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void afterTheFirstContactTheRateDialogShowsOnceAndItsButtonsDoWhatTheySay() {
        ContactAgencyActivity form = sentForm("18000260");
        Intent mass = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form gets mass apply's OK, then the host gets the form's OK, which triggers the
        // toast and the dialog.
        shadowOf(form).receiveResult(mass, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(formIntent, Activity.RESULT_OK, null);
        // Runs the work the results posted, so the toast and the dialog exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.message_mail_sent), ShadowToast.getTextOfLatestToast());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The later button closes the dialog.
        rate.findViewById(ViewIds.btn_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());

        // Once for this version: the next sent form shows no dialog.
        shadowOf(host).receiveResult(formIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the same object, so the second result showed no new one.
        assertEquals(rate, ShadowDialog.getLatestDialog());

        // The dialog is opened directly to test each button in turn.
        ContactActionsKt.showRateDialog(host);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_rate).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        // The rate button opens the app's store page through a market URI built from the package
        // name.
        assertEquals("market://details?id=" + host.getPackageName(), store.getData().toString());

        ContactActionsKt.showRateDialog(host);
        Dialog review = ShadowDialog.getLatestDialog();
        // The review button starts an activity and dismisses the dialog.
        review.findViewById(ViewIds.btn_review).performClick();
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertNotNull(mail);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(review.isShowing());
    }

    private RealEstate stored(String id) {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(() -> FigimmoDB.getInstance(RuntimeEnvironment.getApplication()).getRealEstateDao().getById(id)).get();
        } catch (Exception e) {
            // Any failure of the query fails the test instead of leaving an unchecked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(View root, int id) {
        // Throws if the id is not found under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(String what, BooleanSupplier done) {
        // Each poll starts the backend before evaluating the condition.
        AppUnderTest.waitFor(what, () -> {
            // Serves the port again if another test run held it and has ended.
            try {
                StandInBackend.start();
            } catch (java.io.IOException e) {
                // A failure to start the backend ends the wait as a failed test.
                throw new AssertionError(e);
            }
            return done.getAsBoolean();
        });
    }
}
