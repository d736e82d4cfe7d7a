/*
 * Holds the navigation arguments of a recommendations pager: a starting ad position and a required
 * Ads value. fromBundle reads "ad_position", which defaults to 0, and "ads". A missing "ads" key
 * or a null value is rejected with IllegalArgumentException. Equality and hashing cover both
 * fields.
 */
package app.realestate.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quabedor.android.explorimmo.data.model.ad.Ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RecommendationsViewPagerFragmentArgs implements NavArgs {
    public static final RecommendationsViewPagerFragmentArgs.Companion Companion = new RecommendationsViewPagerFragmentArgs.Companion(null);
    public final int adPosition;
    public final Ads ads;

    public RecommendationsViewPagerFragmentArgs(int adPosition, Ads ads) {
        this.adPosition = adPosition;
        this.ads = ads;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }

    public final Ads getAds() {
        return this.ads;
    }

    public static final RecommendationsViewPagerFragmentArgs fromBundle(Bundle bundle) {
        return RecommendationsViewPagerFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecommendationsViewPagerFragmentArgs) {
                RecommendationsViewPagerFragmentArgs args = (RecommendationsViewPagerFragmentArgs) other;
                if (this.adPosition == args.adPosition && Intrinsics.areEqual(this.ads, args.ads)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null ads adds 0: adPosition 2 with null
        // ads hashes to 62.
        int result = this.adPosition * 31;
        Ads currentAds = this.ads;
        int adsHash = 0;
        if (currentAds != null) {
            adsHash = currentAds.hashCode();
        }

        return result + adsHash;
    }

    @Override
    public String toString() {
        return "RecommendationsVPFragmentArgs(adPosition=" + this.adPosition + ", ads=" + this.ads + ")";
    }

    public static final class Companion {
        public final RecommendationsViewPagerFragmentArgs fromBundle(Bundle bundle) {
            bundle.setClassLoader(RecommendationsViewPagerFragmentArgs.class.getClassLoader());
            int adPosition;
            // A missing position key yields 0, whereas "ads" has no default and must be present.
            if (bundle.containsKey("ad_position")) {
                adPosition = bundle.getInt("ad_position");
            } else {
                adPosition = 0;
            }

            if (!bundle.containsKey("ads")) {
                throw new IllegalArgumentException("Required argument \"ads\" is missing and does not have an android:defaultValue");
            }
            // Ads must be Parcelable or Serializable to be stored in a Bundle; if it is neither,
            // UnsupportedOperationException is thrown before anything is read.
            if (!Parcelable.class.isAssignableFrom(Ads.class) && !Serializable.class.isAssignableFrom(Ads.class)) {
                throw new UnsupportedOperationException(Ads.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // bundle.get returns the stored object untyped, so the cast throws ClassCastException
            // if "ads" holds some other type.
            Ads ads = (Ads) bundle.get("ads");
            if (ads == null) {
                throw new IllegalArgumentException("Argument \"ads\" is marked as non-null but was passed a null value.");
            }
            return new RecommendationsViewPagerFragmentArgs(adPosition, ads);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
