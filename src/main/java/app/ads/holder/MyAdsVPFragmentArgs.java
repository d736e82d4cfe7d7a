/*
 * Holds the two integer navigation arguments of the pager destination, the tab index and the ad
 * position. fromBundle rebuilds them from a Bundle and falls back to 0 for any missing key.
 * Equality, hash and text form all depend on both fields together, so two instances with the same
 * pair are interchangeable.
 */
package app.ads.holder;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class MyAdsVPFragmentArgs implements NavArgs {
    public final int adPosition;
    public final int tabIndex;

    public static final Companion Companion = new Companion(null);


    /**
     * The parameter order is tabIndex then adPosition, which differs from the order in which the
     * fields are declared.
     */
    public MyAdsVPFragmentArgs(int tabIndex, int adPosition) {
        this.tabIndex = tabIndex;
        this.adPosition = adPosition;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }

    public static final MyAdsVPFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    // Each set bit in the mask replaces that argument with its default of 0
    public MyAdsVPFragmentArgs(int tabIndex, int adPosition, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with (4, 9) gives tabIndex 4 and adPosition 0, because only bit 2 is
        // set.
        this((mask & 1) != 0 ? 0 : tabIndex, (mask & 2) != 0 ? 0 : adPosition);
    }

    public MyAdsVPFragmentArgs() {
        // Mask 3 sets both bits, so the no-argument instance always holds 0 and 0.
        this(0, 0, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyAdsVPFragmentArgs) {
                MyAdsVPFragmentArgs myAdsVPFragmentArgs = (MyAdsVPFragmentArgs) obj;
                if (this.tabIndex == myAdsVPFragmentArgs.tabIndex && this.adPosition == myAdsVPFragmentArgs.adPosition) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, (2, 5) hashes to 67, and (0, 67) collides with it; equals still tells the
        // two apart by comparing both fields.
        return (this.tabIndex * 31) + this.adPosition;
    }

    @Override
    public String toString() {
        return "MyAdsVPFragmentArgs(tabIndex=" + this.tabIndex + ", adPosition=" + this.adPosition + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MyAdsVPFragmentArgs fromBundle(Bundle bundle) {
            int i;
            int i2;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any key is read, so the bundle's contents are
            // unmarshalled with this class's loader.
            bundle.setClassLoader(MyAdsVPFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("tabIndex")) {
                i = bundle.getInt("tabIndex");
            } else {
                i = 0;
            }
            // The position is stored under the key "ad_position", not under the field name, so
            // writers must use the same key; the directions class does.
            if (bundle.containsKey("ad_position")) {
                i2 = bundle.getInt("ad_position");
            } else {
                i2 = 0;
            }
            return new MyAdsVPFragmentArgs(i, i2);
        }
    }
}
