/*
 * Builds the navigation action from the agency ads list to the ad pager, carrying the position of
 * the chosen ad. Callers use Companion.actionToAgencyAdsVP, or the no-argument constructor for
 * position 0. getArguments packs the position under "ad_position", which
 * AgencyAdsVPFragmentArgs.fromBundle reads. Equality and hash depend only on adPosition.
 */
package app.agency.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quabedor.android.explorimmo.R;

public final class AgencyAdsFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionAgencyAdsToAgencyAdsVP implements NavDirections {
        public final int adPosition;

        public ActionAgencyAdsToAgencyAdsVP(int adPosition) {
            this.adPosition = adPosition;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("ad_position", this.adPosition);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_agencyAdsFragment_to_agencyAdsVPFragment;
        }

        @Override
        public String toString() {
            return "ActionAgencyAdsFragmentToAgencyAdsVPFragment(adPosition=" + this.adPosition + ")";
        }

        // Default-argument constructor: bit 0 of the mask selects the default position 0.
        public ActionAgencyAdsToAgencyAdsVP(int adPosition, int mask, DefaultConstructorMarker marker) {
            // Example: the no-argument constructor passes mask 1, so 1 & 1 is non-zero and the
            // position becomes 0 whatever value was passed.
            this((mask & 1) != 0 ? 0 : adPosition);
        }

        public ActionAgencyAdsToAgencyAdsVP() {
            this(0, 1, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionAgencyAdsToAgencyAdsVP))
                return false;
            ActionAgencyAdsToAgencyAdsVP that = (ActionAgencyAdsToAgencyAdsVP) o;
            return this.adPosition == that.adPosition;
        }

        @Override
        public int hashCode() {
            // The position itself is the hash, so equal positions give equal hashes, as equals
            // requires.
            return adPosition;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Declared static, so no Companion instance is needed; the matching method in
         * AgenciesFragmentDirections is an instance method reached through the Companion field.
         */
        public static NavDirections actionToAgencyAdsVP(int adPosition) {
            return (NavDirections)(new ActionAgencyAdsToAgencyAdsVP(adPosition));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
