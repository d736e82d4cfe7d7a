/*
 * Holds the current search parameters in a ViewModel, together with a flag that tells whether they
 * have been supplied. It starts with a default SearchParams and the flag false.
 */
package app.ui.contact;

import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
        public boolean paramsSet;
        public SearchParams searchParams = new SearchParams();

    public final SearchParams getSearchParams() {
            return this.searchParams;
        }

    public final boolean getParamsSet() {
            return this.paramsSet;
        }

        public final void setParamsSet(boolean paramsSet) {
            this.paramsSet = paramsSet;
        }

        public final void updateSearchParams(SearchParams searchParams) {
            Intrinsics.checkNotNullParameter(searchParams, "searchParams");
            // Updating always sets the flag to true; only setParamsSet can clear it again.
            this.paramsSet = true;
            this.searchParams = searchParams;
        }
    }
