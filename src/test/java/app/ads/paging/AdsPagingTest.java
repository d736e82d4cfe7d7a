/*
 * The tests make one search and get a first page. Loading near its end appends the second page and
 * moves the parameters' current page to 2. A new search with the same parameters starts again at
 * the first ad. The helper latest observes the view model's paged list until a non-empty list
 * arrives.
 */
package app.ads.paging;

import static com.quabedor.android.explorimmo.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.realestate.ui.RealEstateViewModel;

import com.quabedor.android.explorimmo.data.FigimmoDB;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.backend.StandInBackend;

/**
 * The results list's paging, as AdsListFragment drives it through RealEstateViewModel, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPagingTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandInBackend.start();
    }

    private static PagedList<RealEstate> latest(RealEstateViewModel viewModel) {
        // A one-slot array lets the lambda store the list, since a Java lambda can only capture
        // effectively final locals.
        PagedList<RealEstate>[] list = new PagedList[1];
        Observer<PagedList<RealEstate>> observer = it -> list[0] = it;
        viewModel.getPagedList().observeForever(observer);
        waitFor("the first page", () -> list[0] != null && !list[0].isEmpty());
        return list[0];
    }

    @Test
    public void scrollingLoadsTheNextPageAndANewSearchStartsAgainAtTheFirst() {
        FigimmoDB db = FigimmoDB.getInstance(RuntimeEnvironment.getApplication());
        RealEstateViewModel viewModel = new RealEstateViewModel(db.getRealEstateDao(), null, null);
        SearchParams params = new SearchParams();
        params.setTransaction(null);

        viewModel.search(params);
        PagedList<RealEstate> first = latest(viewModel);
        int firstPage = first.size();
        String firstAd = first.get(0).getId();
        // Asking for the last loaded item starts the next page's load, which grows this same list.
        first.loadAround(firstPage - 1);
        waitFor("the second page", () -> first.size() > firstPage);
        assertEquals(2, params.getCurrentPage());

        viewModel.search(params);
        PagedList<RealEstate> again = latest(viewModel);
        assertEquals(firstAd, again.get(0).getId());
        // The new list holds at most one page, so the pages loaded before were not carried over.
        assertTrue(again.size() <= firstPage);
    }
}
