/*
 * Builds two searches with the same id and checks that the diff callback keeps them as one row
 * while their new-ads counts differ, then treats them as unchanged once the counts match.
 */
package app.adsearch.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import org.junit.Test;

/** A saved search emitted again with another new-ads count must be bound again. */
public class SearchParamsDiffCallbackTest {

    @Test
    public void aNewAdsCountChangesTheRowsContents() {
        SearchParams before = new SearchParams();
        before.setId(3);
        before.setNewAdsCount(2);
        SearchParams after = new SearchParams();
        after.setId(3);
        after.setNewAdsCount(5);
        SearchParamsDiffCallback callback = new SearchParamsDiffCallback();
        assertTrue(callback.areItemsTheSame(before, after));
        assertFalse(callback.areContentsTheSame(before, after));
        // Setting the count back to 2 shows that the count alone made the contents differ.
        after.setNewAdsCount(2);
        assertTrue(callback.areContentsTheSame(before, after));
    }
}
