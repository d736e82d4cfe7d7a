/*
 * Navigation directions in a Companion: toAdsListAction returns an action-only NavDirections for
 * the search-engine-to-ads-list action id, carrying no arguments.
 */
package app.adsearch.ui;

import androidx.navigation.NavDirections;

import com.quabedor.android.explorimmo.R;

public final class SearchEngineDirections {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toAdsListAction( ) {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_searchEngineFragment_to_adsListFragment);
        }
    }
}
