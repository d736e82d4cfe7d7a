/*
 * Holds the ad position the ad pager screen receives and rebuilds it from the navigation bundle.
 * Unlike AgencyAdsFragmentArgs, the argument is optional: fromBundle falls back to 0 when
 * "ad_position" is absent instead of throwing. The no-argument constructor also yields 0. equals
 * and hashCode depend only on adPosition.
 */
package app.agency.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyAdsVPFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final int adPosition;

    public AgencyAdsVPFragmentArgs(int adPosition) {
        this.adPosition = adPosition;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }

    // Default-argument constructor: bit 0 of the mask selects the default position 0.
    public AgencyAdsVPFragmentArgs(int adPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : adPosition);
    }

    public AgencyAdsVPFragmentArgs() {
        this(0, 1, null);
    }

    public static final AgencyAdsVPFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return o instanceof AgencyAdsVPFragmentArgs && this.adPosition == ((AgencyAdsVPFragmentArgs) o).adPosition;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.adPosition;
    }

    @Override
    public String toString() {
        return "AgencyAdsVPFragmentArgs(adPosition=" + this.adPosition + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final AgencyAdsVPFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(AgencyAdsVPFragmentArgs.class.getClassLoader());
            // getInt would also return 0 for an absent key, so a stored 0 and a missing key
            // produce equal arguments; containsKey only makes the default explicit.
            int adPosition = bundle.containsKey("ad_position") ? bundle.getInt("ad_position") : 0;
            return new AgencyAdsVPFragmentArgs(adPosition);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
