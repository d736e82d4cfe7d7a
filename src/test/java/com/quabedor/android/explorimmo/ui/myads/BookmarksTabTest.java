/*
 * Tests MainActivity's bookmarks tab over ads the app recorded itself. view(id, bookmark) hosts
 * AdDetailFragment for an ad in a separate activity, so the app stores the ad as viewed, and can
 * also press its bookmark button. Only after that does openTab build MainActivity and select the
 * bookmarks item. The tab has inner tabs (0 viewed, 1 favourites, 2 contacted) over one
 * RecyclerView, and listed() reads its ids from the RealEstateAdapter's current list. The database
 * is cleared before each test and always reached through onDb on a background thread, while the
 * backend starts once for the class. Checks mostly poll with waitFor, and idle advances the main
 * looper between reads.
 */
package com.quabedor.android.explorimmo.ui.myads;

import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.holder.RealEstateAdapter;
import app.resources2.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.legacy.PrefsManager;
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.backend.StandInBackend;

/**
 * The bookmarks tab of MainActivity, over ads that the app stored itself: each is viewed on its
 * detail screen (and bookmarked there) against the stand-in backend before the tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTabTest {
    /**
     * Ad ids that the detail screen loads from the backend. Tests view them in A, B, C order, so
     * lists shown newest first read C, B, A.
     */
    private static final String A = "18000001", B = "18000038", C = "18000075";

    private MainActivity activity;
    private NavHostFragment host;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class, since every test loads ad details from it.
        StandInBackend.start();
    }

    @Before
    public void emptyDatabase() {
        // Room's clearAllTables must not run on the main thread, so it goes through onDb. Each
        // test thus starts with no viewed, bookmarked or contacted ads.
        onDb(() -> {
            FigimmoDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    /** Views each ad on its detail screen, in order, and bookmarks there the ones asked for. */
    private void view(String id, boolean bookmark) {
        // A plain AppCompatActivity whose only view is a FrameLayout with the id the detail
        // fragment is placed into, apart from MainActivity.
        AppCompatActivity detailHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(detailHost);
        container.setId(R.id.nav_host_container);
        detailHost.setContentView(container);
        AdDetailFragment detail = AdDetailFragment.Companion.newInstance(id);
        // commitNow attaches the fragment synchronously, so its view exists before the waits
        // below.
        detailHost.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_container, detail).commitNow();
        // Showing the detail is what stores the ad. Waiting for its viewed time before returning
        // keeps the viewed times ordered by call order, which the newest-first lists rely on.
        waitFor("the viewed ad", () -> stored(id) != null && stored(id).getViewedTime() > 0);
        if (bookmark) {
            // Waits for a non-empty price, a sign the detail has been bound, before the bookmark
            // button is clicked.
            waitFor("the detail", () -> ((TextView) detail.requireView().findViewById(ViewIds.ad_detail_price)).length() > 0);
            detail.requireView().findViewById(ViewIds.btn_bookmark).performClick();
            waitFor("the bookmark", () -> stored(id).getBookmarkTime() > 0);
        }
    }

    private MyAdsFragment openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.bookmarks);
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Selecting the item navigates through posted tasks; shown() idles on each poll until
        // MyAdsFragment is the nav host's primary child.
        waitFor("the bookmarks", () -> shown() instanceof MyAdsFragment);
        return (MyAdsFragment) shown();
    }

    private Fragment shown() {
        idle();
        // The nav host's primary child is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Positions used below: 0 viewed, 1 favourites, 2 contacted.
     */
    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.my_activity_tab)).getTabAt(position).select();
    }

    private List<String> listed() {
        RecyclerView list = activity.findViewById(R.id.bookmarks_rv);
        idle();
        List<String> ids = new ArrayList<>();
        // A list that isn't visible is reported as empty, whatever its adapter still holds.
        if (list.getVisibility() != View.VISIBLE) return ids;
        // Reads the adapter's submitted list rather than bound rows, so ads scrolled off screen
        // count too.
        for (RealEstate ad : ((RealEstateAdapter) list.getAdapter()).getCurrentList()) ids.add(ad.getId());
        return ids;
    }

    private void awaitListed(List<String> ids) {
        // List.equals needs the same ids in the same positions, so order is checked as well as
        // content.
        waitFor("the list " + ids, () -> listed().equals(ids));
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.bookmarks_rv);
        // Scrolls first, because findViewHolderForAdapterPosition gives null for a row that is not
        // laid out.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In selection mode a tap on a row's photo ticks the ad. */
    private void tick(int position) {
        // Each row shows its photos in a ViewPager; in selection mode a tap on its first page is
        // what ticks the ad.
        ViewPager photos = row(position).findViewById(ViewIds.ad_photos);
        // The pager's pages are added later than the row, so the wait keeps getChildAt(0) from
        // being null.
        waitFor("the photos", () -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
    }

    private void clickRemove() {
        // Found by its visible label rather than by an id, by searching the whole window's view
        // tree depth-first.
        View remove = find(activity.getWindow().getDecorView(), activity.getString(R.string.remove));
        remove.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // contentEquals compares the label with any CharSequence text. isShown skips views that
        // are hidden or sit under a hidden parent, so only a visible Remove matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private RealEstate stored(String id) {
        // DAO reads also stay off the main thread. The waits in view() treat a null result as the
        // ad not being stored yet.
        return onDb(() -> FigimmoDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getRealEstateDao().getById(id));
    }

    private static <T> T onDb(Callable<T> work) {
        try {
            // Runs the work on a fresh single thread and blocks for its result, keeping Room off
            // the main thread while the test stays sequential.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            // Any failure, including one thrown inside the work and wrapped in ExecutionException,
            // becomes an AssertionError that fails the test.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms, running the tasks posted for that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void viewedAndFavouriteTabsListTheirAdsNewestFirstAndAnEmptyTabSaysSo() {
        // Viewed A, then B, then C, bookmarking B and C. So viewed lists C, B, A, favourites lists
        // C, B, and contacted lists nothing.
        view(A, false);
        view(B, true);
        view(C, true);
        openTab();
        awaitListed(Arrays.asList(C, B, A));
        selectTab(1);
        awaitListed(Arrays.asList(C, B));
        selectTab(2);
        awaitListed(Arrays.asList());
        // An empty tab hides the list and shows the no_items view instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_items).getVisibility());
    }

    @Test
    public void theDeleteMenuTicksTwoAdsAndRemoveTakesThemFromThatTabOnly() {
        view(A, false);
        view(B, true);
        view(C, true);
        openTab();
        selectTab(1);
        awaitListed(Arrays.asList(C, B));
        // clickMenuItem returns true only if the delete item was found and handled; it puts the
        // list into selection mode.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete));
        // Rows 0 and 1 of favourites are C and B, so both bookmarks are ticked.
        tick(0);
        tick(1);
        clickRemove();
        // Favourites empties, yet the viewed tab still lists all three: removing there clears only
        // the bookmark.
        awaitListed(Arrays.asList());
        selectTab(0);
        awaitListed(Arrays.asList(C, B, A));
        // Out of the selection, a row's call button takes taps again.
        View call = row(0).findViewById(ViewIds.btn_call);
        // Compares both values in one assertion: the call button must be visible and enabled.
        assertEquals(Arrays.asList(View.VISIBLE, true), Arrays.asList(call.getVisibility(), call.isEnabled()));
    }

    @Test
    public void removeWithNothingTickedSaysSoEachTime() {
        view(A, false);
        view(B, false);
        openTab();
        awaitListed(Arrays.asList(B, A));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete));
        // A second tap on the same row unticks it, so nothing is selected when Remove is pressed.
        tick(0);
        tick(0);
        clickRemove();
        assertEquals(activity.getString(R.string.no_ads_selected), ShadowToast.getTextOfLatestToast());
        // listed() idles itself, so the unchanged order B, A can be checked right away without a
        // wait.
        assertEquals(Arrays.asList(B, A), listed());
    }

    @Test
    public void anAdOpensThePagerAtItsPositionAndASwipeShowsTheNext() {
        view(A, false);
        view(B, false);
        view(C, false);
        openTab();
        awaitListed(Arrays.asList(C, B, A));
        // Row 1 is B, the second of three, so the pager opens titled 2 / 3.
        row(1).performClick();
        waitFor("the pager", () -> shown() instanceof MyAdsVPFragment);
        View pager = shown().requireView();
        waitFor("the title", () -> ((TextView) pager.findViewById(ViewIds.viewpager_title)).getText().toString().equals("2 / 3"));
        ((ViewPager) pager.findViewById(ViewIds.mPager)).setCurrentItem(2);
        // Moving the pager to index 2 shows the third ad, so the title must read 3 / 3.
        waitFor("the next ad", () -> ((TextView) pager.findViewById(ViewIds.viewpager_title)).getText().toString().equals("3 / 3"));
    }

    @Test
    public void unbookmarkingFromFavouritesKeepsTheAdViewedAndBookmarkingItAgainKeepsItToo() {
        view(A, true);
        openTab();
        selectTab(1);
        awaitListed(Arrays.asList(A));
        // A tap presses the star while it clicks; the star ignores changes made while unpressed.
        View star = row(0).findViewById(ViewIds.ad_fav_btn);
        star.setPressed(true);
        star.performClick();
        // Unbookmarking empties favourites; the next wait shows A is still on the viewed tab.
        awaitListed(Arrays.asList());
        selectTab(0);
        awaitListed(Arrays.asList(A));

        // Bookmarked again from the viewed tab, it is a favourite and stays viewed.
        View viewedStar = row(0).findViewById(ViewIds.ad_fav_btn);
        viewedStar.setPressed(true);
        viewedStar.performClick();
        // The bookmark time is set again before the lists are checked, so both tabs are read after
        // the write.
        waitFor("the bookmark", () -> stored(A).getBookmarkTime() > 0);
        awaitListed(Arrays.asList(A));
        selectTab(1);
        awaitListed(Arrays.asList(A));
    }

    @Test
    public void oneClickContactFromTheTabListsTheAdAsContacted() {
        // A user profile saved as JSON under the key User lets the contact button send at once.
        // commit writes it synchronously before any screen reads it.
        PrefsManager.getSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("User", "{\"nom\":\"Jeanne Petit\",\"email\":\"jeanne@example.org\",\"tel\":\"0600000000\","
                        + "\"civilite\":\"Mme\",\"codePostal\":\"75011\",\"project\":\"achat\",\"message\":\"Bonjour\"}").commit();
        view(A, false);
        view(B, false);
        openTab();
        awaitListed(Arrays.asList(B, A));
        // The list is B, A, so row 1 is A.
        row(1).findViewById(ViewIds.btn_contact).performClick();
        // The contact time is what puts an ad on the contacted tab, selected next.
        waitFor("the contact", () -> stored(A).getDiTime() > 0);
        selectTab(2);
        awaitListed(Arrays.asList(A));
        // Once contacted, the row's contact button reads the di_sent string.
        assertEquals(activity.getString(R.string.di_sent), ((TextView) row(0).findViewById(ViewIds.btn_contact)).getText().toString());
    }

    @Test
    public void theContactFormOpenedFromTheTabMarksTheAdContactedWhenItIsSent() {
        view(A, false);
        openTab();
        awaitListed(Arrays.asList(A));
        row(0).findViewById(ViewIds.btn_contact).performClick();
        // With no saved profile, the contact button starts ContactAgencyActivity rather than
        // sending.
        android.content.Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.quabedor.android.explorimmo.ui.contact.ContactAgencyActivity.class.getName(), form.getComponent().getClassName());
        // Delivering RESULT_OK for that intent back to the activity is what marks the ad
        // contacted.
        shadowOf(activity).receiveResult(form, android.app.Activity.RESULT_OK, null);
        waitFor("the contact", () -> stored(A).getDiTime() > 0);
        selectTab(2);
        awaitListed(Arrays.asList(A));
    }
}
