/*
 * Builds the navigation action that moves from the ads list to the pager screen, carrying a tab
 * index and an ad position. DirectionsFactory.actionToMyAdsVP is the entry point. getArguments
 * writes the same two keys that MyAdsVPFragmentArgs.fromBundle reads, so the values pass unchanged
 * from this action to the destination's arguments.
 */
package app.ads.holder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quabedor.android.explorimmo.R;

public final class MyAdsVPFragmentDirections {
    /**
     * This is the shared static factory through which callers create the action.
     */
    public static final DirectionsFactory factory = new DirectionsFactory(null);

    public static final class ActionMyAdsFragmentToMyAdsVPFragment implements NavDirections {
        public final int adPosition;
        public final int tabIndex;

        public ActionMyAdsFragmentToMyAdsVPFragment(int tabIndex, int adPosition) {
            this.tabIndex = tabIndex;
            this.adPosition = adPosition;
        }

        // Each set bit in the mask replaces that argument with its default of 0
        public ActionMyAdsFragmentToMyAdsVPFragment(int tabIndex, int adPosition, int mask, DefaultConstructorMarker marker) {
            // For example, mask 1 with (3, 7) gives tabIndex 0 and adPosition 7.
            this((mask & 1) != 0 ? 0 : tabIndex, (mask & 2) != 0 ? 0 : adPosition);
        }

        public ActionMyAdsFragmentToMyAdsVPFragment() {
            this(0, 0, 3, null);
        }

        @Override
        public int getActionId() {
            // The id is resolved from the app's generated resources and has to match an action
            // declared in the navigation graph.
            return R.id.action_myAdsFragment_to_myAdsVPFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call. Both keys are always written, including zeros,
            // so the reader finds them present and never falls back to its defaults.
            Bundle bundle = new Bundle();
            bundle.putInt("tabIndex", this.tabIndex);
            bundle.putInt("ad_position", this.adPosition);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionMyAdsFragmentToMyAdsVPFragment) {
                    ActionMyAdsFragmentToMyAdsVPFragment actionMyAdsFragmentToMyAdsVPFragment = (ActionMyAdsFragmentToMyAdsVPFragment) obj;
                    if (this.tabIndex == actionMyAdsFragmentToMyAdsVPFragment.tabIndex && this.adPosition == actionMyAdsFragmentToMyAdsVPFragment.adPosition) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This uses the same formula as the arguments class; for example, (1, 3) hashes to 34.
            return (this.tabIndex * 31) + this.adPosition;
        }

        @Override
        public String toString() {
            return "ActionMyAdsFragmentToMyAdsVPFragment(tabIndex=" + this.tabIndex + ", adPosition=" + this.adPosition + ")";
        }
    }

    public static final class DirectionsFactory {
        public DirectionsFactory() {
        }

        public DirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The result is returned as the NavDirections interface, which is what the navigation
         * controller consumes.
         */
        public final NavDirections actionToMyAdsVP(int tabIndex, int adPosition) {
            return new ActionMyAdsFragmentToMyAdsVPFragment(tabIndex, adPosition);
        }
    }
}
