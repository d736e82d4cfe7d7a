/*
 * Drives MainActivity's news tab in Robolectric against StandInBackend. Each test starts the
 * backend, builds the activity, selects the news item in the bottom navigation, and then works on
 * the one RecyclerView the tab shows. Tests call awaitRows before reading any view holder, click
 * rows to open a pager, and call idle so navigation and pager moves run on the main looper. Pager
 * pages are reached through the nav host's primary fragment and the FragmentPagerAdapter tag.
 * Share buttons are checked by taking the chooser intent that the activity started.
 */
package com.quabedor.android.explorimmo.ui.edito;

import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.binding.ArticleBinding;
import app.ui.binding.ArticleItemBinding;
import app.ui.binding.VideoItemBinding;
import standin.backend.StandInBackend;

/**
 * The news tab of MainActivity against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private FragmentActivity activity;
    /**
     * Read once the news item is selected; currentPage walks from it down to the pager's child
     * fragments.
     */
    private NavHostFragment host;

    @Before
    public void showNewsTab() throws Exception {
        // Started before the activity is built, so the requests the news tab makes have a backend
        // to answer them.
        StandInBackend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.news);
        // Read only after the item is selected, so this is the host the news navigation runs in.
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Drops intents started during setup, so sharedText later takes only the chooser that a
        // share button starts.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void listsArticlesThenVideosWithTitleDateAndAuthor() {
        RecyclerView list = activity.findViewById(R.id.news_rv);
        // The articles tab holds four rows. The wait also makes sure row 0 has a bound view holder
        // before its binding is read.
        awaitRows(list, 4);
        // Rows are inflated with data binding, so getBinding hands back the row's generated
        // binding and its views can be read as fields.
        ArticleItemBinding article = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Acheter à Bordeaux : les quartiers qui montent", article.title.getText().toString());
        assertEquals("10/06/2021", article.pubDate.getText().toString());
        assertEquals("Claire Martin", article.author.getText().toString());

        ((TabLayout) activity.findViewById(R.id.news_tabs)).getTabAt(1).select();
        // The second tab reuses the same RecyclerView for videos. Waiting for three rows, where
        // the article list had four, is what shows the swap has landed.
        awaitRows(list, 3);
        VideoItemBinding video = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Le marché immobilier en 3 minutes", video.title.getText().toString());
        assertEquals("12/06/2021", video.publishedAt.getText().toString());
    }

    @Test
    public void tapOpensPagerAtItemWhoseArrowsStopAtTheEnds() {
        RecyclerView list = activity.findViewById(R.id.news_rv);
        awaitRows(list, 4);
        // Row 1 is the second of four, so the pager title must read 2 / 4: the 1-based position
        // over the item count.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the navigation to the pager run on the main looper before its views are looked up.
        idle();
        TextView title = activity.findViewById(R.id.viewpager_title);
        ImageView forward = activity.findViewById(R.id.forward);
        ImageView backward = activity.findViewById(R.id.backward);
        assertEquals("2 / 4", title.getText().toString());

        // Two forward steps from page 2 reach page 4, the last one. There forward is disabled and
        // backward stays enabled.
        for (int i = 0; i < 2; i++) {
            forward.performClick();
            idle();
        }
        assertEquals("4 / 4", title.getText().toString());
        assertFalse(forward.isEnabled());
        assertTrue(backward.isEnabled());

        // Three backward steps from page 4 land on page 1, where the two arrows swap their enabled
        // states.
        for (int i = 0; i < 3; i++) {
            backward.performClick();
            idle();
        }
        assertEquals("1 / 4", title.getText().toString());
        assertFalse(backward.isEnabled());
        assertTrue(forward.isEnabled());
    }

    @Test
    public void articleShowsTitleAndHtmlBodyAndSharesItsLink() {
        RecyclerView list = activity.findViewById(R.id.news_rv);
        awaitRows(list, 4);
        // Row 0 opens the pager on the first article, so its page is the fragment at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View page = currentPage(0).getView();
        ArticleBinding binding = DataBindingUtil.getBinding(page);
        assertEquals("Acheter à Bordeaux : les quartiers qui montent", binding.title.getText().toString());
        // The body is rendered from HTML into a TextView; trim makes leading or trailing
        // whitespace around the text irrelevant.
        assertEquals("Bacalan, Bastide et Saint-Michel attirent les primo-accédants.",
                ((TextView) page.findViewById(R.id.news_descr)).getText().toString().trim());

        page.findViewById(R.id.btn_share).performClick();
        String shared = sharedText();
        assertTrue(shared, shared.contains("Acheter à Bordeaux : les quartiers qui montent"));
        // The shared text must carry the article's page under the backend's base URL, not only its
        // title.
        assertTrue(shared, shared.contains(StandInBackend.BASE_URL + "main/news/a3"));
    }

    @Test
    public void videoEmbedsItsPlayerAndSharesItsLink() {
        RecyclerView list = activity.findViewById(R.id.news_rv);
        awaitRows(list, 4);
        ((TabLayout) activity.findViewById(R.id.news_tabs)).getTabAt(1).select();
        // Three rows mean the video list has replaced the four articles.
        awaitRows(list, 3);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View page = currentPage(0).getView();
        WebView player = page.findViewById(R.id.cover_video);
        // Robolectric's WebView shadow records the last loadData call. Its markup must set src to
        // the video's embed URL.
        assertTrue(shadowOf(player).getLastLoadData().data.contains("src='https://www.youtube.com/embed/vid0000003'"));

        page.findViewById(R.id.btn_share).performClick();
        String shared = sharedText();
        assertTrue(shared, shared.contains("Le marché immobilier en 3 minutes"));
        // A video shares its embed URL rather than a page on the backend.
        assertTrue(shared, shared.contains("https://www.youtube.com/embed/vid0000003"));
    }

    /** The pager's page at this position (FragmentPagerAdapter tags its pages by pager id and position). */
    private Fragment currentPage(int position) {
        // After a row tap, the nav host's primary child is the pager fragment.
        Fragment pager = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Pages are tagged android:switcher:<pager id>:<position>, so position 0 gives
        // android:switcher:<R.id.mPager>:0. A page that was never created gives null.
        return pager.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mPager + ":" + position);
    }

    private String sharedText() {
        // The share button must have started a chooser wrapping an ACTION_SEND intent; the text is
        // read from that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private void awaitRows(RecyclerView list, int count) {
        // The count alone can match before the views catch up. So the wait also needs no adapter
        // update still waiting for layout, and row 0 bound.
        waitFor("the screen", () -> list.getAdapter().getItemCount() == count && !list.hasPendingAdapterUpdates()
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running tasks posted for that window
        // and not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
