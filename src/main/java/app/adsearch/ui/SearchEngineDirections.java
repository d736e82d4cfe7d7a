package app.adsearch.ui;

import c.x.n_2;

import com.quabedor.android.explorimmo.R;

public final class SearchEngineDirections {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(j.y.d.j_2 marker) {
            this();
        }

        /**
         * Navigates from the search engine screen to the ads list. The action carries only its id,
         * with no arguments.
         */
        public final n_2 toAdsListAction( ) {
            return new c.x.a(R.id.action_searchEngineFragment_to_adsListFragment);
        }
    }
}
